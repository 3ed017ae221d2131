package com.qualeren.sdk.internal.repository.search

import android.app.Application
import app.MochaApp
import com.qualeren.sdk.Product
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
 * A product query that the keyword cache misses goes to ranked search over products_fts when the
 * synced config turns fts_search on (the stand-in's does), within the query's categories.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProductRankedSearchTest {
    private val background = Executors.newSingleThreadExecutor()

    @Before
    fun setUp() {
        startSdkHost()
        // The stand-in server's config as the config sync stores it (an earlier sync in this JVM may
        // hold its ref already), then the products and product keywords (TableSyncer kind 4) syncs.
        MochaApp.framework.preferences.putString(ClientConfigLoader.KEY, File("stubs/server/data/config.json").readText())
        syncProducts(background)
    }

    @After
    fun tearDown() {
        // The SDK outlives the test: the next tests start without a config.
        MochaApp.framework.preferences.putString(ClientConfigLoader.KEY, null)
        background.shutdownNow()
        StubServer.stop()
    }

    private fun searchProducts(text: String, categories: Set<String>? = null): List<String>? =
        background.submit<List<String>?> {
            val words = setOf(text)
            ProductSearcher().search(RawSearchQuery(text, words, words, SearchChannel.defaultChannel,
                searchProducts = true, categories = categories))?.map { (it as Product).id }
        }.get()

    @Test
    fun aWordOnlyTheProductsColumnsHoldIsFoundRankedWithinTheCategories() {
        // "running" and "margherita" are no product keywords (those are "sneakers" and "pizza").
        assertEquals(listOf("prod-runner"), searchProducts("running"))
        assertEquals(listOf("prod-margherita"), searchProducts("margherita", setOf("food")))
        assertEquals(emptyList<String>(), searchProducts("margherita", setOf("travel")))
    }
}
