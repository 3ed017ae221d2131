package com.qualeren.sdk.internal.framework.data

import android.app.Application
import android.content.Context
import com.qualeren.sdk.internal.LocalDateTimeJsonAdapter
import com.qualeren.sdk.internal.framework.api.response.ApiImplementationConfigAdapter
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File

/**
 * The client config as the SDK reads it: the JSON that the config sync stores in the SDK
 * preferences, parsed into ApiClientConfig (with the Moshi that MochaSdk.start builds).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ClientConfigLoaderTest {
    private val context = RuntimeEnvironment.getApplication()
    private val moshi = Moshi.Builder()
        .add(LocalDateTimeJsonAdapter())
        .add(ApiImplementationConfigAdapter())
        .build()
    private val preferences = AppPreferences(moshi, context.getSharedPreferences("mocha_preferences", Context.MODE_PRIVATE))
    private val loader = ClientConfigLoader(preferences, "campaign", ApiKeyStore(context, preferences))

    @Test
    fun readsTheStoredConfigAndFollowsChanges() {
        // Before any config sync the config is empty.
        assertNull(loader.getConfig().apiImplementationConfig)

        // The stand-in server's config, as the config sync stores it.
        preferences.putString(ClientConfigLoader.KEY, File("stubs/server/data/config.json").readText())
        val config = loader.getConfig()
        assertEquals("stub-client", config.clientName)
        assertEquals("hello", config.apiImplementationConfig!!.properties["keyboard_greeting"])
        assertEquals(listOf("brand-travelnest", "brand-pizzaroma"), config.apiImplementationConfig!!.lists["featured_brands"])
        // Parsed once while the stored JSON stays the same.
        assertSame(config, loader.getConfig())

        // A stored value that does not parse leaves an empty config rather than failing.
        preferences.putString(ClientConfigLoader.KEY, "{not json")
        assertNull(loader.getConfig().clientName)
    }
}
