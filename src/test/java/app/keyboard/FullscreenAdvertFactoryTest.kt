/*
 * Checks that the fullscreen advert binding builds its advert from whatever client config is
 * stored in the adverts component's preferences, saving that stored config first and putting it
 * back as the last step.
 */
package app.keyboard

import android.os.Looper
import androidx.work.testing.WorkManagerTestInitHelper
import app.MochaApp
import com.qualeren.sdk.adverts.NimbusFullscreenAdvert
import com.qualeren.sdk.internal.framework.data.ClientConfigLoader
import modules.AdvertsModule
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ub.AppInitializer

/**
 * The keyboard graph's fullscreen advert binding (FullscreenAdvertFactory kind 1) hands the panels
 * the SDK's fullscreen advert from the synced client config.
 */
@RunWith(RobolectricTestRunner::class)
class FullscreenAdvertFactoryTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun theFullscreenAdvertComesFromTheClientConfig() {
        WorkManagerTestInitHelper.initializeTestWorkManager(context)
        AppInitializer.initialize(context)
        // Lets work queued on the main looper during initialization run before the config loader
        // is read.
        shadowOf(Looper.getMainLooper()).idle()
        val preferences = MochaApp.advertsComponent.configLoader.preferences
        // Each get() reflects the config stored at that moment, so rewriting the preferences
        // between calls changes the result.
        val binding = FullscreenAdvertFactory(AdvertsModule(), 1)
        val storedConfig = preferences.getString(ClientConfigLoader.KEY)

        // No fullscreen advert in the config: one that never shows.
        preferences.putString(ClientConfigLoader.KEY, """{"client_name": "c"}""")
        // With no nimbus_fullscreen entry, the binding gives probability 0.0 and an empty name.
        assertEquals(NimbusFullscreenAdvert(0.0f, ""), binding.get())

        preferences.putString(ClientConfigLoader.KEY, """{"adverts_config": {"nimbus_fullscreen": {"probability": 0.25}}}""")
        // The JSON sets only the probability, so the name nimbus-ad-fullscreen comes from the code
        // rather than the config.
        assertEquals(NimbusFullscreenAdvert(0.25f, "nimbus-ad-fullscreen"), binding.get())
        preferences.putString(ClientConfigLoader.KEY, storedConfig)
    }
}
