package ads.nimbus

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.work.testing.WorkManagerTestInitHelper
import app.MochaApp
import app.analytics2.AnalyticsEvent
import app.core.AnalyticsTracker
import app.keyboard.adverts.PluginState
import com.adsbynimbus.Nimbus
import com.qualeren.sdk.MochaSdk
import com.qualeren.sdk.adverts.NimbusAdsInitializer
import com.qualeren.sdk.internal.framework.data.ClientConfigLoader
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ub.AppInitializer

/**
 * The Nimbus plugin above the keyboard, made as AdvertsController holds it: once its view is on
 * screen, the view asks MochaSdk.Adverts() for an above-keyboard advert controller, which loads an ad
 * from the network (the Nimbus stand-in) into it; a failed load marks the plugin FAILED, which makes
 * AdvertsController fall back to the next plugin.
 */
@RunWith(RobolectricTestRunner::class)
class InlineNimbusAdTest {
    private val context = RuntimeEnvironment.getApplication()
    private var keys = "" to ""
    private var storedConfig: String? = null
    private val preferences get() = MochaApp.advertsComponent.configLoader.preferences

    @Before
    fun setUp() {
        WorkManagerTestInitHelper.initializeTestWorkManager(context)
        AppInitializer.initialize(context)
        // Nimbus starts from its resource keys, as the manifest's startup provider declares it.
        androidx.startup.AppInitializer.getInstance(context).initializeComponent(NimbusAdsInitializer::class.java)
        shadowOf(Looper.getMainLooper()).idle()
        keys = Nimbus.publisherKey to Nimbus.apiKey
        storedConfig = preferences.getString(ClientConfigLoader.KEY)
        // The client config as the config sync stores it: an ad server and the above-keyboard ad on.
        preferences.putString(ClientConfigLoader.KEY,
            """{"ad_server_url_format": "http://127.0.0.1:8910/ads/[[CAMPAIGN_ID]]",
               "adverts_config": {"nimbus_above_kb": {"enabled": true, "refresh_rate": 30}}}""")
    }

    @After
    fun tearDown() {
        // androidx.startup starts an initializer once per process: put back the keys it started with.
        Nimbus.initialize(context, keys.first, keys.second)
        preferences.putString(ClientConfigLoader.KEY, storedConfig)
    }

    private fun showPlugin(beforeShowing: (InlineAdController) -> Unit = {}): InlineAdController {
        val plugin = InlineAdController(context)
        plugin.createView()
        beforeShowing(plugin)
        Robolectric.buildActivity(Activity::class.java).setup().get().setContentView(plugin.view)
        shadowOf(Looper.getMainLooper()).idle()
        return plugin
    }

    @Test
    fun theNetworksAdIsShownInThePluginsView() {
        // The app's analytics (as the view got them) hear the request, the network's response and the
        // shown ad's state.
        val events = mutableListOf<String>()
        lateinit var analytics: AnalyticsTracker
        val listener = object : app.analytics2.AnalyticsTracker {
            override fun trackEvent(event: AnalyticsEvent) {
                events += event.eventName + event.params
            }
            override fun setUserProperty(name: String, value: String) = Unit
            override fun trackError(throwable: Throwable) = Unit
        }
        assertTrue(MochaSdk.Adverts.getNimbusAdAboveKbConfig().enabled)
        val plugin = showPlugin {
            analytics = it.view!!.analytics.analytics as AnalyticsTracker
            analytics.addListener(listener)
        }
        analytics.listeners.remove(listener)
        val ad = plugin.view!!.getChildAt(0) as TextView
        assertEquals("Ad (stand-in)", ad.text.toString())
        assertEquals(PluginState.INIT, plugin.status.value)
        assertEquals(listOf("nimbus_request{}", "nimbus_response{name=stand-in}", "nimbus_state{value=1}"), events)
    }

    @Test
    fun theShownAdViewTakesTheAdsHeight() {
        // The stand-in's ad is 320x50: the laid-out view keeps that ratio at its width.
        val view = showPlugin().view!!
        assertTrue(view.width > 0)
        assertEquals(Math.round(view.width * 50 / 320f), view.layoutParams.height)
        assertEquals(view.layoutParams.height, view.height)
    }

    @Test
    fun theAdsStateIsLoggedOnceItsViewShowsWithASize() {
        val events = mutableListOf<String>()
        val listener = object : app.analytics2.AnalyticsTracker {
            override fun trackEvent(event: AnalyticsEvent) {
                if (event.eventName == "nimbus_state") events += event.eventName + event.params
            }
            override fun setUserProperty(name: String, value: String) = Unit
            override fun trackError(throwable: Throwable) = Unit
        }
        val plugin = InlineAdController(context)
        plugin.createView()
        val analytics = plugin.view!!.analytics.analytics as AnalyticsTracker
        analytics.addListener(listener)
        try {
            // In a hidden container the ad comes (the view is in a window) but is not laid out: no state yet.
            // The view keeps the width of an earlier layout, so the ad's size gives it a height (a view
            // never laid out has width 0 and would get height 0, as SwitchLambda case 1 says).
            val container = FrameLayout(context)
            container.visibility = View.GONE
            container.addView(plugin.view)
            plugin.view!!.layout(0, 0, 1080, 0)
            Robolectric.buildActivity(Activity::class.java).setup().get().setContentView(container)
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(1, plugin.view!!.childCount)
            assertEquals(listOf<String>(), events)
            // Shown, the ad's view is laid out with a size: the state is logged once, and not again on a
            // later layout pass of the same ad.
            container.visibility = View.VISIBLE
            shadowOf(Looper.getMainLooper()).idle()
            plugin.view!!.getChildAt(0).requestLayout()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(listOf("nimbus_state{value=1}"), events)
        } finally {
            analytics.listeners.remove(listener)
        }
    }

    @Test
    fun aFailedLoadMarksThePluginFailed() {
        // A build whose Nimbus keys are empty leaves the network unstarted: no ad can come.
        Nimbus.initialize(context, "", "")
        val plugin = showPlugin()
        assertEquals(PluginState.FAILED, plugin.status.value)
        assertEquals(0, plugin.view!!.childCount)
    }
}
