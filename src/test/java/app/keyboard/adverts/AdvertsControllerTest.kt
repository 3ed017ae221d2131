package app.keyboard.adverts

import android.app.Application
import android.app.Instrumentation
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.text.InputType
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.work.testing.WorkManagerTestInitHelper
import ads.admob.AdmobConfig
import app.chat.ChatScreen
import java.time.Duration
import app.MochaApp
import app.ads.NativeAdContainer
import app.chat.ChatToolbarButton
import app.analytics2.AnalyticsEvent
import app.core.AnalyticsTracker
import db.SdkHolder
import app.ads.NativeAdFrameLayout
import app.network.NetworkCallback
import app.network.NetworkMonitor
import app.themes.ThemeRepository
import theme.BuiltInTheme
import theme.KeyboardThemeResources
import android.os.Handler
import javax.inject.Provider
import com.adsbynimbus.Nimbus
import com.google.android.gms.ads.MobileAds
import com.qualeren.keyboard.framework.MochaIME
import com.qualeren.sdk.MochaSdk
import com.qualeren.sdk.MochaSdkConfig
import com.qualeren.sdk.adverts.NimbusAdsInitializer
import com.qualeren.sdk.internal.SdkDependencies
import com.qualeren.sdk.internal.framework.data.ClientConfigLoader
import com.qualeren.sdk.internal.framework.database.QuickLinkEntity
import jalbedor.text.chat.AdmobPluginComponent
import nimbus.NimbusAdView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers
import quicklinks.QuickLinksView
import start.StartKeyboard
import testing.waitFor
import ub.AppInitializer
import kotlin.concurrent.thread
import testing.setOnline

/**
 * The view above the keyboard's toolbar, chosen by the AdvertsController that MochaIME registers:
 * on a tablet, online, in a messaging field, the Nimbus inline ad; when it fails the AdMob native row
 * (when the app's AdMob config is on), else the quick links strip; nothing offline or elsewhere.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "sw600dp")
class AdvertsControllerTest {
    private val context = RuntimeEnvironment.getApplication()
    private lateinit var ime: MochaIME
    private lateinit var keyboard: StartKeyboard
    private var keys = "" to ""
    private var storedConfig: String? = null
    private lateinit var sdk: SdkDependencies
    private lateinit var networkObserverProvider: Provider<*>
    private val connectivity get() = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private val preferences get() = MochaApp.advertsComponent.configLoader.preferences

    @Before
    fun setUp() {
        WorkManagerTestInitHelper.initializeTestWorkManager(context)
        AppInitializer.initialize(context)
        androidx.startup.AppInitializer.getInstance(context).initializeComponent(NimbusAdsInitializer::class.java)
        shadowOf(Looper.getMainLooper()).idle()
        keys = Nimbus.publisherKey to Nimbus.apiKey
        sdk = MochaSdk.sdk
        // A fresh AdMob ad source, holding no ads an earlier test loaded.
        MochaApp.admobPluginComponent = AdmobPluginComponent(context)
        // The app's network monitor over this test's device (the app makes one per process).
        networkObserverProvider = SdkHolder.privateInstance.networkObserverProvider
        val monitor = NetworkMonitor(context, Handler(Looper.getMainLooper()))
        SdkHolder.privateInstance.networkObserverProvider = Provider { monitor }
        storedConfig = preferences.getString(ClientConfigLoader.KEY)
        // The synced client config: an ad server and the above-keyboard ad on.
        preferences.putString(ClientConfigLoader.KEY,
            """{"ad_server_url_format": "http://127.0.0.1:8910/ads/[[CAMPAIGN_ID]]",
               "adverts_config": {"nimbus_above_kb": {"enabled": true, "refresh_rate": 30}}}""")
        setOnline(true)
    }

    @After
    fun tearDown() {
        Nimbus.initialize(context, keys.first, keys.second)
        preferences.putString(ClientConfigLoader.KEY, storedConfig)
        MochaSdk.sdk = sdk
        MobileAds.initialized = false
        SdkHolder.privateInstance.networkObserverProvider = networkObserverProvider
    }

    /** The keyboard in a short-message field (a messaging field to the SDK's context rules), or in a plain one. */
    private fun startKeyboard(messaging: Boolean = true) {
        keyboard = StartKeyboard { setSingleLine(); if (messaging) inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_SHORT_MESSAGE }
        ime = keyboard.ime
        // Laid out at a tablet's width, as a window's traversal would.
        repeat(3) { keyboard.layout(1600) }
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun aMessagingFieldShowsTheNimbusAdAboveTheToolbar() {
        startKeyboard()
        val above = ime.viewAboveToolbar as NimbusAdView
        assertTrue(above.parent === ime.inputView)
        assertEquals(listOf("Ad (stand-in)"), texts(above))
    }

    /** What the app's analytics hear while [block] runs (until [until] holds). */
    private fun trackedEvents(until: (List<String>) -> Boolean = { true }, block: () -> Unit): List<String> {
        val events = mutableListOf<String>()
        val listener = object : app.analytics2.AnalyticsTracker {
            override fun trackEvent(event: AnalyticsEvent) {
                events += event.eventName + event.params
            }
            override fun setUserProperty(name: String, value: String) = Unit
            override fun trackError(throwable: Throwable) = Unit
        }
        val analytics = SdkHolder.privateInstance.analytics() as AnalyticsTracker
        analytics.addListener(listener)
        try {
            block()
            waitFor { until(events) }
        } finally {
            analytics.listeners.remove(listener)
        }
        return events
    }

    @Test
    fun theShownNimbusAdsStateReachesTheAnalytics() {
        // The view's response handler (ReferenceAdapter kind 3) follows the view's loading state.
        val events = trackedEvents(until = { "nimbus_state{value=1}" in it }) { startKeyboard() }
        assertEquals(listOf("Ad (stand-in)"), texts(ime.viewAboveToolbar!!))
        assertEquals(listOf("nimbus_request{}", "nimbus_response{name=stand-in}", "nimbus_state{value=1}"),
            events.filter { it.startsWith("nimbus_") })
    }

    @Test
    fun whenTheChatOpensTheShownAdSlidesDownUnderItsPanelThenGoes() {
        startKeyboard()
        val ad = ime.viewAboveToolbar as NimbusAdView
        val keyboardHeight = ime.keyboardView!!.height
        val adHeight = ad.height
        assertTrue(adHeight > 0)
        // The toolbar's chat button opens the chat panel.
        keyboard.toolbarButtonView<ChatToolbarButton>().performClick()
        assertTrue(ime.navigator.peek() is ChatScreen)
        // The ad stays while the panel grows over its place (AnimatorUpdateHandler, the keyboard's
        // height, over 300 ms) ...
        assertTrue(ad.parent === ime.inputView)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        // ... then it goes, the panel as high as the keyboard and the ad were.
        assertNull(ime.viewAboveToolbar)
        assertNull(ad.parent)
        assertEquals(keyboardHeight + adHeight, ime.keyboardContent!!.layoutParams.height)
    }

    @Test
    fun whenTheNimbusAdFailsTheAdmobRowShowsItsAds() {
        Nimbus.initialize(context, "", "")
        // An app started with its AdMob config on (MochaSdk.start then starts MobileAds).
        MochaSdk.sdk = SdkDependencies(MochaSdkConfig(sdk.config.campaignId, sdk.config.testVariant,
            AdmobConfig(true, "ca-app-pub-0000000000000000/0000000000", 30)))
        MobileAds.initialize(context)
        val events = trackedEvents { startKeyboard() }
        assertTrue(events.toString(), "ads_shown{value=2}" in events)
        val row = ime.viewAboveToolbar as NativeAdContainer
        val ads = (0 until row.childCount).map { row.getChildAt(it) as NativeAdFrameLayout }
        assertEquals(listOf("Ad (stand-in) 1", "OPEN", "Ad (stand-in) 2", "OPEN"), ads.flatMap { texts(it) })
        // Two cells side by side share the row's width.
        assertTrue(ads.all { it.getChildAt(0).layoutParams.width in 1..800 })
    }

    /** The quick links as the last sync left them in the SDK's database. */
    private fun storeQuickLinks(vararg links: QuickLinkEntity) = thread {
        val database = MochaApp.framework.databaseHolder.getDatabase()
        database.runInTransaction {
            database.quickLinksDao().deleteAll()
            database.quickLinksDao().insertAll(arrayListOf(*links))
        }
    }.join()

    @Test
    fun withoutAnAdTheQuickLinksStripShows() {
        storeQuickLinks(
            QuickLinkEntity("ql-travel", "Travel deals", "https://travelnest.test/deals", null, null, null, null),
            QuickLinkEntity("ql-pizza", "Order pizza", "https://pizzaroma.test/order", null, null, null, null))
        // No Nimbus ad, and AdMob off (the app's config) ...
        Nimbus.initialize(context, "", "")
        startKeyboard()
        assertQuickLinks()
        waitFor { texts(ime.viewAboveToolbar!!).size == 2 }
        assertEquals(listOf("Travel deals", "Order pizza"), texts(ime.viewAboveToolbar!!))

        // ... or on but failing to load (MobileAds not started).
        MochaSdk.sdk = SdkDependencies(MochaSdkConfig(sdk.config.campaignId, sdk.config.testVariant,
            AdmobConfig(true, "ca-app-pub-0000000000000000/0000000000", 30)))
        startKeyboard()
        assertQuickLinks()
    }

    @Test
    fun aThemeSelectedWhileTheQuickLinksStripShowsRestylesItsLinks() {
        storeQuickLinks(QuickLinkEntity("ql-travel", "Travel deals", "https://travelnest.test/deals", null, null, null, null))
        Nimbus.initialize(context, "", "")
        startKeyboard()
        assertQuickLinks()
        waitFor { texts(ime.viewAboveToolbar!!).size == 1 }
        val repository = SdkHolder.privateInstance.themesRepository() as ThemeRepository
        val previous = repository.getSelectedTheme()
        val gold = BuiltInTheme("test-gold", KeyboardThemeResources().apply { keyboardTextColor = 0xFFFFD700.toInt() })
        try {
            // The theme picker's apply: the strip's theme listener (lambdas.InputItemBinding kind 20) restyles it.
            repository.selectTheme(gold, false)
            waitFor { linkTitle().currentTextColor == 0xFFFFD700.toInt() }
            assertEquals(0xFFFFD700.toInt(), linkTitle().currentTextColor)
        } finally {
            repository.selectTheme(previous, false)
        }
    }

    @Test
    fun tappingAStripLinkOpensItInTheBrowserAndTellsTheAnalytics() {
        storeQuickLinks(
            QuickLinkEntity("ql-travel", "Travel deals", "https://travelnest.test/deals", null, null, null, null),
            QuickLinkEntity("ql-pizza", "Order pizza", "https://pizzaroma.test/order", null, null, null, null))
        Nimbus.initialize(context, "", "")
        startKeyboard()
        waitFor { texts(ime.viewAboveToolbar!!).size == 2 }
        // The tap reaches QuickLinksViewModel.onItemClicked (FunctionReferenceAdapter kind 22) with
        // its position; its URL opener (r3.UrlOpener kind 26) opens it through the SDK's navigation.
        val events = trackedEvents { linkTitle(1).performClick() }
        val opened = nextStartedActivity()!!
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://pizzaroma.test/order", opened.dataString)
        assertEquals(listOf("Order pizza{screen_name=quicklinks, screen_type=ql, value=https://pizzaroma.test/order, index=1}"),
            events.filter { "pizzaroma" in it })
    }

    @Test
    fun aStripLinkNamingAnAppOpensItInThatApp() {
        storeQuickLinks(QuickLinkEntity("ql-shop", "Shop", "shopapp://deals", null, null,
            "test.shop.app", "https://shop.test/deals"))
        Nimbus.initialize(context, "", "")
        startKeyboard()
        waitFor { texts(ime.viewAboveToolbar!!).size == 1 }
        linkTitle().performClick()
        // With its package the link is first tried as a deep link, in an app that is not a browser.
        val opened = nextStartedActivity()!!
        assertEquals("shopapp://deals", opened.dataString)
        assertEquals(Intent.FLAG_ACTIVITY_REQUIRE_NON_BROWSER, opened.flags and Intent.FLAG_ACTIVITY_REQUIRE_NON_BROWSER)
    }

    /**
     * The activity the SDK's navigation started last. It starts it from the application the SDK was
     * started with (AppInitializer keeps the first one in this JVM), so that one's instrumentation records it.
     */
    private fun nextStartedActivity(): Intent? {
        val app = MochaApp.framework.navigationProvider.get().intentHandler.context as Application
        val mainThread = ReflectionHelpers.getField<Any>(app.baseContext, "mMainThread")
        val instrumentation = ReflectionHelpers.callInstanceMethod<Instrumentation>(mainThread, "getInstrumentation")
        return ReflectionHelpers.callInstanceMethod<Intent>(shadowOf(instrumentation), "getNextStartedActivity")
    }

    private fun linkTitle(position: Int = 0): TextView {
        val strip = (ime.viewAboveToolbar as FrameLayout).getChildAt(0) as QuickLinksView
        return strip.recyclerView!!.getChildAt(position) as TextView
    }

    private fun assertQuickLinks() {
        val strip = ime.viewAboveToolbar as FrameLayout
        assertTrue(strip.getChildAt(0) is QuickLinksView)
        assertTrue(strip.parent === ime.inputView)
    }

    @Test
    fun aShownAdGoesWhenTheNetworkIsLost() {
        startKeyboard()
        assertEquals(listOf("Ad (stand-in)"), texts(ime.viewAboveToolbar!!))
        // The controller listens to the app's NetworkMonitor, which registers its callback once observed.
        val monitorCallbacks = { shadowOf(connectivity).networkCallbacks.filterIsInstance<NetworkCallback>() }
        waitFor { monitorCallbacks().isNotEmpty() }
        val network = connectivity.activeNetwork!!
        shadowOf(connectivity).setActiveNetworkInfo(null)
        monitorCallbacks().forEach { it.onLost(network) }
        waitFor { ime.viewAboveToolbar == null }
        assertNull(ime.viewAboveToolbar)
    }

    @Test
    fun noViewShowsOfflineOrOutsideAMessagingField() {
        startKeyboard(messaging = false)
        assertNull(ime.viewAboveToolbar)

        shadowOf(connectivity).setActiveNetworkInfo(null)
        startKeyboard()
        assertNull(ime.viewAboveToolbar)
    }

    @Test
    @Config(qualifiers = "sw360dp")
    fun aPhoneShowsNoViewAboveTheToolbar() {
        startKeyboard()
        assertNull(ime.viewAboveToolbar)
    }
}
