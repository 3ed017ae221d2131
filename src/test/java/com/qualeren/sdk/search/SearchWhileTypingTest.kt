package com.qualeren.sdk.search

import android.app.Application
import android.os.Looper
import android.text.InputType
import android.view.inputmethod.EditorInfo
import com.qualeren.sdk.Brand
import com.qualeren.sdk.KeyboardContext
import com.qualeren.sdk.Product
import com.qualeren.sdk.MochaSdk
import com.qualeren.sdk.Search
import com.qualeren.sdk.SearchResults
import com.qualeren.sdk.sync.BrandSyncHandler
import com.qualeren.sdk.sync.SearchSyncer
import com.qualeren.sdk.sync.TableSyncer
import java.util.concurrent.Executors
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.startSdkHost
import start.syncProducts
import stubs.server.StubServer

/**
 * Typed text goes MochaSdk.Search -> SearchRepository -> the debounced coordinator -> the local
 * search over the database that a sync from the stand-in server filled.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchWhileTypingTest {
    private val background = Executors.newSingleThreadExecutor()

    @Before
    fun setUp() {
        startSdkHost()
        // The brand and filter-word syncs, as the sync worker runs them.
        background.submit { BrandSyncHandler(false) { false }.build() }.get()
        background.submit { SearchSyncer(false) { false }.build() }.get()
        // The products and product keywords (TableSyncer kind 4) syncs.
        syncProducts(background)
    }

    @After
    fun tearDown() {
        background.shutdownNow()
        StubServer.stop()
    }

    private fun typeAndWait(search: Search): SearchResults {
        var found: SearchResults? = null
        // Results reach the LiveData the app observes (and the listener, when the search runs).
        MochaSdk.Search.searchResultsLiveData().observeForever { found = it }
        // The SDK outlives a test: drop the last search's results that observing delivers at once.
        found = null
        MochaSdk.Search.search(search)
        val deadline = System.currentTimeMillis() + 10_000
        while (found == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return assertNotNull("no results", found).let { found!! }
    }

    @Test
    fun typingABrandNameFindsTheSyncedBrand() {
        val results = typeAndWait(Search("travelnest").brands())

        assertEquals(listOf("brand-travelnest"), results.results.map { (it as Brand).id })
        assertEquals("TravelNest", (results.results[0] as Brand).name)
    }

    @Test
    fun typingAProductKeywordFindsItsProducts() {
        // ProductSearcher answers from the product keyword cache (ProductQueryHolder kind 20).
        val results = typeAndWait(Search("pizza").products())

        assertEquals(listOf("prod-margherita"), results.results.map { (it as Product).id })
        assertEquals("Pizza Margherita", (results.results[0] as Product).name)
    }

    @Test
    fun aCensoredWordFindsNothing() {
        val results = typeAndWait(Search("badword").brands())

        assertTrue(results.results.isEmpty())
        assertTrue(results.searchCensored)
    }

    @Test
    fun aConversationsWordsAreSearchedWhenMatched() {
        // Stop words ("we", "are", "at", "the") are dropped; the remembered terms are searched in place of the text.
        // Parsing checks the filter words in the database, so it runs off the main thread.
        background.submit { MochaSdk.Search.updateConversation("chat-1", "we are at the TravelNest") }.get()
        var found: SearchResults? = null
        MochaSdk.Search.matchConversation("chat-1", Search("").brands()) { found = it }
        val deadline = System.currentTimeMillis() + 10_000
        while (found == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertEquals(listOf("brand-travelnest"), found!!.results.map { (it as Brand).id })
        assertEquals(setOf("travelnest"), found!!.searchTerms)
    }

    @Test
    fun aPasswordFieldIsDetectedAndNotSearched() {
        val field = EditorInfo().apply {
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        }
        assertEquals(KeyboardContext.PASSWORD, MochaSdk.Search.updateEditorInfo(field))

        val results = typeAndWait(Search("travelnest").brands().editorInfo(field))
        assertTrue(results.results.isEmpty())
        assertNotNull(results.error)
    }

    @Test
    fun theFieldsContextIsToldByItsPackageFlagAndVariation() {
        fun context(packageName: String?, imeOptions: Int, inputType: Int) = MochaSdk.Search.updateEditorInfo(EditorInfo().also {
            it.packageName = packageName; it.imeOptions = imeOptions; it.inputType = inputType
        })
        val text = InputType.TYPE_CLASS_TEXT
        assertEquals(KeyboardContext.BROWSER, context("com.android.chrome", 0, text or InputType.TYPE_TEXT_VARIATION_URI))
        // A browser's private tab asks for no personalised learning.
        assertEquals(KeyboardContext.INCOGNITO, context("com.android.chrome", EditorInfo.IME_FLAG_NO_PERSONALIZED_LEARNING, text))
        assertEquals(KeyboardContext.MESSAGING, context("test.chat.app", 0, text or InputType.TYPE_TEXT_VARIATION_SHORT_MESSAGE))
        assertEquals(KeyboardContext.NONE, context("test.chat.app", 0, text))
    }
}
