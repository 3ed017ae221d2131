package com.qualeren.sdk.search

import android.app.Application
import android.os.Looper
import androidx.work.testing.WorkManagerTestInitHelper
import app.MochaApp
import com.qualeren.sdk.MochaSdk
import com.qualeren.sdk.analytics.AnalyticEvent
import com.qualeren.sdk.analytics.`AnalyticEvent$RecentSearchEvent$EntryDelete`
import com.qualeren.sdk.analytics.RecentSearchEvent
import com.qualeren.sdk.search.internal.vm.SearchViewModel
import com.qualeren.sdk.search.internal.recents.RecentSearchStorageImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.waitFor
import ub.AppInitializer

/**
 * The widget's recent searches are kept in the SDK preferences and a deleted one is gone; a delete
 * from the widget is counted on the analytics stream.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RecentSearchesTest {
    @Test
    fun recentSearchIsKeptAndDeleted() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        WorkManagerTestInitHelper.initializeTestWorkManager(context)
        AppInitializer.initialize(context)
        shadowOf(Looper.getMainLooper()).idle()
        val framework = MochaApp.framework
        val storage = RecentSearchStorageImpl(framework.moshi, framework.preferences, Dispatchers.IO)
        storage.clear()

        storage.add("nike")
        storage.add("adidas")
        storage.add("nike")
        // kept: a fresh storage over the same preferences reads them back, newest first
        val reread = RecentSearchStorageImpl(framework.moshi, framework.preferences, Dispatchers.IO)
        assertEquals(listOf("nike", "adidas"), reread.getRecentSearches())

        reread.remove("nike")
        assertEquals(listOf("adidas"), storage.getRecentSearches())
        assertEquals(listOf("adidas"), storage.recentSearches.value)
    }

    @Test
    fun aRecentSearchDeletedInTheWidgetIsCountedAndGone() {
        val context = RuntimeEnvironment.getApplication()
        WorkManagerTestInitHelper.initializeTestWorkManager(context)
        AppInitializer.initialize(context)
        shadowOf(Looper.getMainLooper()).idle()
        val framework = MochaApp.framework
        val storage = RecentSearchStorageImpl(framework.moshi, framework.preferences, Dispatchers.IO)
        runBlocking { storage.clear(); storage.add("adidas"); storage.add("nike") }
        val events = mutableListOf<AnalyticEvent>()
        MochaSdk.Analytics.analyticEventLiveData().observeForever { events.add(it) }
        // The widget's view model, as its component builds it; the recent-search list's delete
        // button calls onRecentSearchRemoved.
        val viewModel = SearchViewModel(storage, MochaSdk.Search.onSubmitPressedEmitter.submits, Dispatchers.IO, framework.preferences)

        viewModel.onRecentSearchRemoved("adidas")
        waitFor { runBlocking { storage.getRecentSearches() } == listOf("nike") && events.any { it is RecentSearchEvent } }

        assertEquals(listOf("nike"), runBlocking { storage.getRecentSearches() })

        // The analytics stream gets the deleted entry's index in the list before the delete.
        assertEquals(listOf<AnalyticEvent>(`AnalyticEvent$RecentSearchEvent$EntryDelete`(1)), events.filterIsInstance<RecentSearchEvent>())
    }
}
