package app.query

import android.app.Application
import com.qualeren.sdk.sync.TableSyncer
import java.util.concurrent.Executors
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.startSdkHost
import start.syncProducts
import stubs.server.StubServer

/**
 * The product keyword cache (ProductQueryHolder kind 20, as ProductSearcher builds it) finds the
 * synced products a typed keyword leads to, through the SDK's database holder.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProductKeywordCacheTest {
    private val background = Executors.newSingleThreadExecutor()

    @Before
    fun setUp() {
        startSdkHost()
        // The products and product keywords syncs (TableSyncer kind 4), as the sync worker runs them.
        syncProducts(background)
    }

    @After
    fun tearDown() {
        background.shutdownNow()
        StubServer.stop()
    }

    private fun lookUp(keyword: String, categories: Set<String>?, exclude: Set<String> = emptySet()): List<String>? =
        background.submit<List<String>?> {
            ProductQueryHolder(20).queryProductsByKeyword(keyword, categories, 5, exclude)
                ?.map { (it as com.qualeren.sdk.Product).id }
        }.get()

    @Test
    fun aTypedKeywordFindsItsProductsWithinTheCategoriesAndExclusions() {
        assertEquals(listOf("prod-margherita"), lookUp(" pizza ", null))
        assertEquals(listOf("prod-margherita"), lookUp("pizza", setOf("food")))
        // Another category, an excluded product or an unknown keyword: null, a cache miss.
        assertNull(lookUp("pizza", setOf("travel")))
        assertNull(lookUp("pizza", null, setOf("prod-margherita")))
        assertNull(lookUp("violin", null))
    }
}
