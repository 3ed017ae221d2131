package com.qualeren.sdk.search

import android.app.Application
import android.os.Looper
import com.qualeren.sdk.MochaSdk
import com.qualeren.sdk.Search
import com.qualeren.sdk.SearchResults
import com.qualeren.sdk.Suggestion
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
        background.shutdownNow()
        StubServer.stop()
    }

    @Test
    fun typingTheStartOfASuggestionFindsIt() {
        var found: SearchResults? = null
        MochaSdk.Search.searchResultsLiveData().observeForever { found = it }
        found = null
        MochaSdk.Search.search(Search("runn").suggestions())
        val deadline = System.currentTimeMillis() + 10_000
        while (found == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertNotNull("no results", found)
        assertEquals(listOf(Suggestion("running shoes")), found!!.results)
    }
}
