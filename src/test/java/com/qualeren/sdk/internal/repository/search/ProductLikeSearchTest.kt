package com.qualeren.sdk.internal.repository.search

import android.app.Application
import app.MochaApp
import com.qualeren.sdk.Product
import com.qualeren.sdk.Search
import com.qualeren.sdk.SearchChannel
import com.qualeren.sdk.internal.framework.data.ClientConfigLoader
import com.qualeren.sdk.sync.TableSyncer
import java.io.File
import java.util.concurrent.Executors
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.startSdkHost
import start.syncProducts
import stubs.server.StubServer

/**
 * With the config's fts_search off, typed text that the product keyword cache misses is looked
 * up with LIKE in the products' short names.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProductLikeSearchTest {
    private val background = Executors.newSingleThreadExecutor()

    @Before
    fun setUp() {
        startSdkHost()
        // The stand-in server's config with ranked search turned off, then the products and
        // product keywords (TableSyncer kind 4) syncs.
        val config = File("stubs/server/data/config.json").readText().replace("\"fts_search\": true", "\"fts_search\": false")
        MochaApp.framework.preferences.putString(ClientConfigLoader.KEY, config)
        syncProducts(background)
    }

    @After
    fun tearDown() {
        // The SDK outlives the test: the next tests start without a config.
        MochaApp.framework.preferences.putString(ClientConfigLoader.KEY, null)
        background.shutdownNow()
        StubServer.stop()
    }

    // The local search that the SDK's search coordinator runs on typed text (where online
    // suggestions are configured, as the stand-in's config does, the coordinator keeps only its
    // brands).
    private fun searchProducts(text: String): List<String> =
        background.submit<List<String>> {
            MochaApp.framework.searchLocal.get().search(Search(text).products()).results.map { (it as Product).id }
        }.get()

    @Test
    fun typedTextFindsProductsWhoseShortNameHoldsIt() {
        // Inside the short name "Margherita", which no keyword and no word start holds.
        assertEquals(listOf("prod-margherita"), searchProducts("argh"))
        // Only the short name is matched: "running" is one of the runner's keywords, not its short name.
        assertEquals(emptyList<String>(), searchProducts("running"))
    }

    @Test
    fun withinCategoriesOnlyTheirProductsAreFoundByShortName() {
        // The shop's search asks for products within its conversation category.
        fun searchShop(text: String, category: String): List<String>? =
            background.submit<List<String>?> {
                ProductSearcher().search(RawSearchQuery(text, setOf(text), setOf(text), SearchChannel.shopSdkChannel,
                    searchProducts = true, categories = setOf(category)))?.map { (it as Product).id }
            }.get()
        assertEquals(listOf("prod-margherita"), searchShop("argh", "food"))
        assertEquals(emptyList<String>(), searchShop("argh", "travel"))
    }
}
