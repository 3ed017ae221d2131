/*
 * Starts the SDK against StubServer, runs one brand sync, then wires a SearchStateHolder by hand
 * and asks MochaSdk.Search for brands matching a typed name. The holder's uiState is polled while
 * the main looper is idled, since the holder's collectors run there. The test passes once the
 * rendered list holds a SearchResultSnapshot wrapping the synced brand. Order matters: the sync
 * finishes before the search, and the holder is started and idled before the search is posted.
 */
package com.qualeren.sdk.search

import android.app.Application
import android.os.Looper
import androidx.work.testing.WorkManagerTestInitHelper
import app.MochaApp
import app.network.NetworkObserver
import com.qualeren.sdk.Brand
import com.qualeren.sdk.MochaSdk
import com.qualeren.sdk.MochaSdkConfig
import com.qualeren.sdk.Search
import com.qualeren.sdk.adverts.AboveKeyboardAdvert
import com.qualeren.sdk.search.internal.SearchResultSnapshot
import com.qualeren.sdk.search.internal.SearchStateHolder
import com.qualeren.sdk.search.internal.recents.RecentSearchStorageImpl
import com.qualeren.sdk.search.internal.state.SearchStateFactory
import com.qualeren.sdk.search.internal.vm.SearchViewModel
import com.qualeren.sdk.sync.BrandSyncHandler
import fg.InstallVariant
import io.reactivex.Observable
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.emptyFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.StubServer
import ub.AppInitializer

/**
 * Typing a synced brand's name reaches the search widget's state: the holder combines the search
 * results with its other inputs and the updater puts the brand into the rendered list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WidgetShowsTypedBrandTest {
    /**
     * Runs the brand sync; get() on its future makes the test thread wait until the sync is done.
     */
    private val background = Executors.newSingleThreadExecutor()

    @After
    fun tearDown() {
        // The server is stopped after every test, passed or failed, because the test body starts
        // it.
        background.shutdownNow()
        StubServer.stop()
    }

    @Test
    fun typingABrandNameShowsItInTheWidget() {
        val context = RuntimeEnvironment.getApplication()
        StubServer.start(8910)
        // Reset right after start so the sync sees the catalogue's initial brands, whatever
        // earlier tests put in or took out.
        StubServer.catalogue().reset()
        // The test WorkManager has to exist before AppInitializer.initialize; idling the main
        // looper afterwards runs what the start posted there.
        WorkManagerTestInitHelper.initializeTestWorkManager(context)
        AppInitializer.initialize(context)
        shadowOf(Looper.getMainLooper()).idle()
        // Blocks until the brands are stored, so the search below can find brand-travelnest.
        background.submit { BrandSyncHandler(false) { false }.build() }.get()

        // The widget's graph, as its component builds it.
        val framework = MochaApp.framework
        // Always online; the factory and the holder get the same instance, so the state is built
        // as if connected.
        val online = object : NetworkObserver {
            override fun hasInternet() = true
            override fun observeNetwork(): Observable<Boolean> = Observable.just(true)
        }
        // Recent searches are kept through the framework's moshi and preferences; the Unit flow
        // given here emits nothing.
        val viewModel = SearchViewModel(
            RecentSearchStorageImpl(framework.moshi, framework.preferences, Dispatchers.IO),
            emptyFlow<Unit>(), Dispatchers.IO, framework.preferences
        )
        // Takes the app's quick links repository; the config and advert arguments are fixed values
        // for this test.
        val factory = SearchStateFactory(
            MochaApp.repository.quickLinksRepositoryProvider.get(),
            MochaSdkConfig("campaign", InstallVariant.CONTROL),
            AboveKeyboardAdvert(false, null, null, null),
            online
        )
        val holder = SearchStateHolder(viewModel, factory, MochaApp.admobPluginComponent.dataSourceProvider.get(), online)
        holder.start()
        // The widget's collectors observe the results once the main thread runs them; the
        // repository only searches while someone observes.
        shadowOf(Looper.getMainLooper()).idle()

        // Posted through the public SDK entry point, not the holder; the holder only sees it
        // through the results it observes.
        MochaSdk.Search.search(Search("travelnest").brands())
        val deadline = System.currentTimeMillis() + 10_000
        // Polls for up to 10 s: each pass runs pending main-looper tasks, then sleeps 20 ms so the
        // background search can progress. If the list is still empty at the deadline, the
        // assertions below fail.
        while (holder.uiState.value.searchListResults.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        val state = holder.uiState.value
        assertEquals("travelnest", state.searchText)
        // Keeps the SearchResultSnapshot entries, unwraps their results and takes the first Brand;
        // first() throws if there is none.
        val brand = state.searchListResults.filterIsInstance<SearchResultSnapshot>().map { it.result }.filterIsInstance<Brand>().first()
        assertEquals("brand-travelnest", brand.id)
        assertEquals(true, state.showResults)
        holder.resetMochaState()
    }
}
