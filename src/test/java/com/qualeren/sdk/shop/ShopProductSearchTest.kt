package com.qualeren.sdk.shop

import android.app.Application
import com.qualeren.sdk.MochaSdk
import com.qualeren.sdk.Product
import com.qualeren.sdk.sync.TableSyncer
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
 * The shop's own search (ShopProductSearch, the map step of MochaShopSdk's queue) finds the synced
 * products that the stand-in server's product keywords mark "_social_commerce_product", within the
 * conversation category it is given.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShopProductSearchTest {
    private val background = Executors.newSingleThreadExecutor()

    @Before
    fun setUp() {
        startSdkHost()
        // The products and product keywords (TableSyncer kind 4) syncs, as the sync worker runs them.
        syncProducts(background)
    }

    @After
    fun tearDown() {
        background.shutdownNow()
        StubServer.stop()
    }

    @Test
    fun theShopFindsItsSocialCommerceProductsInTheConversationsCategory() {
        // The queue runs the search off the main thread, as here.
        fun shopSearch(category: String): List<String>? =
            background.submit<List<String>?> {
                (ShopProductSearch(MochaSdk.Shop()).invoke(category) as ProductSearchResult).products?.map { (it as Product).id }
            }.get()
        // Margherita (food) and Runner (fashion) are the social commerce products.
        assertEquals(listOf("prod-margherita"), shopSearch("food"))
        assertEquals(listOf("prod-runner"), shopSearch("fashion"))
        // The Rome weekend is a synced travel product, but not one of the shop's.
        assertEquals(emptyList<String>(), shopSearch("travel"))
    }
}
