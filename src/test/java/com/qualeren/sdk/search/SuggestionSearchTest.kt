package com.qualeren.sdk.search

import android.app.Application
import android.os.Looper
import app.MochaApp
import com.qualeren.sdk.MochaSdk
import com.qualeren.sdk.Search
import com.qualeren.sdk.SearchResults
import com.qualeren.sdk.Suggestion
import com.qualeren.sdk.internal.framework.data.ClientConfigLoader
import com.qualeren.sdk.sync.MiviLorDao
import com.qualeren.sdk.sync.TableSyncer
import java.util.concurrent.Executors
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.startSdkHost
import stubs.server.StubServer

/**
 * Typing the start of a synced suggestion, with suggestions asked for, finds it through
 * MochaSdk.Search (the suggestion source of the local search, or the online suggestions when the
 * client config names their URL).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SuggestionSearchTest {
    private val background = Executors.newSingleThreadExecutor()

    @Before
    fun setUp() {
        startSdkHost()
        // The suggestions sync (TableSyncer kind 5), as the sync worker runs it.
        background.submit { TableSyncer(false, { false }, 5).build() }.get()
    }

    @After
    fun tearDown() {
        // The SDK outlives the test: the next tests start without a synced config.
        MochaApp.framework.preferences.sharedPreferences.edit().remove(ClientConfigLoader.KEY).commit()
        background.shutdownNow()
        StubServer.stop()
    }

    private fun suggestionsFor(text: String): List<Any> {
        var found: SearchResults? = null
        MochaSdk.Search.searchResultsLiveData().observeForever { found = it }
        found = null
        MochaSdk.Search.search(Search(text).suggestions())
        val deadline = System.currentTimeMillis() + 10_000
        while (found == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertNotNull("no results", found)
        return found!!.results
    }

    @Test
    fun typingTheStartOfASuggestionFindsIt() {
        assertEquals(listOf(Suggestion("running shoes")), suggestionsFor("runn"))
    }

    @Test
    fun withTheSyncedConfigTheServersSuggestionsFollowTheTypedText() {
        // The client config sync, as the sync worker runs it: it names the suggestions URL.
        background.submit { MiviLorDao({ false }, 0).build() }.get()

        assertEquals(listOf(Suggestion("cheap"), Suggestion("cheap flights")), suggestionsFor("cheap"))
    }
}
