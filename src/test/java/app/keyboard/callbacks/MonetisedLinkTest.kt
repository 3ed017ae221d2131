package app.keyboard.callbacks

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import app.MochaApp
import com.qualeren.sdk.MochaSdk
import com.qualeren.sdk.MochaSdkException
import com.qualeren.sdk.sync.BrandSyncHandler
import com.qualeren.sdk.sync.MiviLorDao
import java.util.concurrent.Executors
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.startSdkHost
import stubs.server.StubServer

/**
 * The keyboard's LinkNavigator opens links through MochaSdk.getMonetisedLinkForDomain: a link to a
 * synced brand's domain goes out wrapped in the synced config's monetise URL format, others as they
 * are. Given a bare domain, it gives a synced brand's monetised link and refuses any other. The
 * user id given to the SDK is stored and recorded as an analytics property.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MonetisedLinkTest {
    private val context = RuntimeEnvironment.getApplication()
    private val background = Executors.newSingleThreadExecutor()

    @Before
    fun setUp() {
        startSdkHost()
        // The client config and brand syncs, as the sync worker runs them.
        background.submit { MiviLorDao({ false }, 0).build() }.get()
        background.submit { BrandSyncHandler(false) { false }.build() }.get()
        // No WebView: links leave through the external intent, which the test can read.
        shadowOf(context.packageManager).setSystemFeature(PackageManager.FEATURE_WEBVIEW, false)
    }

    @After
    fun tearDown() {
        background.shutdownNow()
        StubServer.stop()
    }

    private fun open(link: String): String {
        // The keyboard's navigator as the app builds it, over this test's context (the app's own
        // instance keeps the context of whichever test started the app in this JVM).
        LinkNavigator(context).openLink(link, false)
        return shadowOf(context).nextStartedActivity.dataString!!
    }

    @Test
    fun aSyncedBrandsDomainOpensAsItsMonetisedLinkOthersAsTheyAre() {
        // The stand-in server's config gives the format ("...?url=%url%").
        val format = MochaApp.framework.clientConfigLoaderProvider.get().config.monetizeUrlFormat!!
        assertEquals(format.replace("%url%", "https%3A%2F%2Fwww.travelnest.test%2Fdeals"),
            open("www.travelnest.test/deals"))
        assertEquals("https://news.example/today", open("https://news.example/today"))
    }

    @Test
    fun aSyncedBrandsBareDomainGivesItsMonetisedLinkAnUnknownOneIsRefused() {
        val format = MochaApp.framework.clientConfigLoaderProvider.get().config.monetizeUrlFormat!!
        assertEquals(format.replace("%url%", "https%3A%2F%2Ftravelnest.test"), MochaSdk.getMonetisedLinkForDomain("travelnest.test"))
        assertThrows(MochaSdkException::class.java) { MochaSdk.getMonetisedLinkForDomain("unknown.example") }
    }

    @Test
    fun setUserIdStoresTheIdAndRecordsItAsAProperty() {
        MochaSdk.setUserId("user-42")

        // (in the context the SDK was started with, an earlier test's when that test started it)
        val sdkContext = MochaApp.sdk.context
        assertEquals("user-42", sdkContext.getSharedPreferences("user-preferences", Context.MODE_PRIVATE).getString("user-id", null))
        assertEquals("user-42", sdkContext.getSharedPreferences("mocha_analytics", Context.MODE_PRIVATE)
            .getString("user_property_client_user_id", null))
    }
}
