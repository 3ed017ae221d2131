package com.qualeren.sdk.search

import android.app.Application
import android.os.Looper
import androidx.work.testing.WorkManagerTestInitHelper
import app.MochaApp
import addata.AdmobAdDataSource
import ads.admob.AdmobConfig
import app.network.NetworkObserver
import com.google.android.gms.ads.MobileAds
import com.qualeren.sdk.MochaSdk
import com.qualeren.sdk.MochaSdkConfig
import com.qualeren.sdk.QuickLink
import com.qualeren.sdk.Search
import com.qualeren.sdk.adverts.AboveKeyboardAdvert
import com.qualeren.sdk.search.internal.SearchResultSnapshot
import com.qualeren.sdk.search.internal.SearchStateHolder
import com.qualeren.sdk.search.internal.recents.RecentSearchStorageImpl
import com.qualeren.sdk.search.internal.state.AdVisibility
import com.qualeren.sdk.search.internal.state.DisplayMode
import com.qualeren.sdk.search.internal.state.QuickLinksState
import com.qualeren.sdk.search.internal.state.SearchStateFactory
import com.qualeren.sdk.search.internal.vm.SearchViewModel
import com.qualeren.sdk.sync.MiviLorDao
import fg.InstallVariant
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.time.Duration
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Before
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
 * The search widget's rows besides the results: the synced quick links, loaded through
 * MochaSdk.QuickLinks, fill its quick-links row while nothing is typed (and no ad takes the
 * place, or its load failed); offline they come once the device is online again; a text the keyboard
 * submits becomes its first recent search.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchWidgetRowsTest {
    private val background = Executors.newSingleThreadExecutor()

    @After
    fun tearDown() {
        background.shutdownNow()
        StubServer.stop()
    }

    @Before
    fun setUp() {
        val context = RuntimeEnvironment.getApplication()
        WorkManagerTestInitHelper.initializeTestWorkManager(context)
        AppInitializer.initialize(context)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            // The widget waits a little on the main thread when the query got shorter.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    /** The widget's graph, as its component builds it; submits come from the SDK's emitter. */
    private fun widget(online: NetworkObserver = object : NetworkObserver {
        override fun hasInternet() = true
        override fun observeNetwork(): Observable<Boolean> = Observable.just(true)
    }, admob: AdmobAdDataSource = MochaApp.admobPluginComponent.dataSourceProvider.get(),
        sdkConfig: MochaSdkConfig = MochaSdkConfig("campaign", InstallVariant.CONTROL)): SearchStateHolder {
        val framework = MochaApp.framework
        val viewModel = SearchViewModel(
            RecentSearchStorageImpl(framework.moshi, framework.preferences, Dispatchers.IO),
            MochaSdk.Search.onSubmitPressedEmitter.submits, Dispatchers.IO, framework.preferences
        )
        val factory = SearchStateFactory(
            MochaApp.repository.quickLinksRepositoryProvider.get(),
            sdkConfig,
            AboveKeyboardAdvert(false, null, null, null),
            online
        )
        val holder = SearchStateHolder(viewModel, factory, admob, online)
        holder.start()
        return holder
    }

    private fun syncQuickLinks() {
        StubServer.start(8910)
        StubServer.catalogue().reset()
        // The quick-links sync (MiviLorDao kind 1), as the sync worker runs it, then the app's load.
        background.submit { MiviLorDao({ false }, 1).build() }.get()
        MochaSdk.QuickLinks.getQuickLinks()
        idleUntil { MochaSdk.QuickLinks.quickLinksLiveData.value.orEmpty().size == 2 }
    }

    @Test
    fun theQuickLinksShowWhileNothingIsTyped() {
        syncQuickLinks()
        assertEquals(setOf("Travel deals", "Order pizza"), MochaSdk.QuickLinks.quickLinksLiveData.value!!.map { it.title }.toSet())

        val holder = widget()
        shadowOf(Looper.getMainLooper()).idle()

        // Nothing typed: no results and no typed-text suggestion, so the row takes the place.
        MochaSdk.Search.search(Search("").brands())
        idleUntil { holder.uiState.value.quickLinks.items.isNotEmpty() }

        val quickLinks = holder.uiState.value.quickLinks
        assertEquals(DisplayMode.BOTTOM, quickLinks.display)
        assertEquals(
            setOf("ql-travel", "ql-pizza"),
            quickLinks.items.map { ((it as SearchResultSnapshot).result as QuickLink).uid }.toSet()
        )
        holder.resetMochaState()
    }

    @Test
    fun theQuickLinksComeWhenTheDeviceComesOnline() {
        syncQuickLinks()
        var connected = false
        val network = PublishSubject.create<Boolean>()
        val holder = widget(object : NetworkObserver {
            override fun hasInternet() = connected
            override fun observeNetwork(): Observable<Boolean> = network
        })
        shadowOf(Looper.getMainLooper()).idle()

        // Offline, nothing typed: no quick links.
        MochaSdk.Search.search(Search("").brands())
        idleUntil { holder.uiState.value.displayRecentSearches }
        assertEquals(QuickLinksState(), holder.uiState.value.quickLinks)

        // The network comes back: the widget works its state out again, with the quick links.
        connected = true
        network.onNext(true)
        idleUntil { holder.uiState.value.quickLinks.items.isNotEmpty() }
        assertEquals(DisplayMode.BOTTOM, holder.uiState.value.quickLinks.display)
        assertEquals(2, holder.uiState.value.quickLinks.items.size)
        holder.resetMochaState()
    }

    @Test
    fun aFailedAdmobLoadGivesItsPlaceToTheQuickLinks() {
        syncQuickLinks()
        val started = MobileAds.initialized
        // The ad network's stand-in fails every load until MobileAds is started.
        MobileAds.initialized = false
        try {
            val admobConfig = AdmobConfig(true, "search-widget-unit", 60)
            val ads = AdmobAdDataSource(RuntimeEnvironment.getApplication()) { admobConfig }
            val holder = widget(admob = ads, sdkConfig = MochaSdkConfig("campaign", InstallVariant.CONTROL, admobConfig))
            shadowOf(Looper.getMainLooper()).idle()

            // Nothing typed: the AdMob ad takes the place.
            MochaSdk.Search.search(Search("").brands())
            idleUntil { holder.uiState.value.ads.showNetworkAd }
            assertEquals(AdVisibility(false, true), holder.uiState.value.ads)
            assertEquals(QuickLinksState(), holder.uiState.value.quickLinks)

            // Its load fails: the quick links take the place.
            ads.refresh()
            idleUntil { holder.uiState.value.quickLinks.items.isNotEmpty() }
            assertEquals(AdVisibility(false, false), holder.uiState.value.ads)
            assertEquals(2, holder.uiState.value.quickLinks.items.size)
            holder.resetMochaState()
        } finally {
            MobileAds.initialized = started
        }
    }

    @Test
    fun aSubmittedTextComesFirstAmongTheRecentSearches() {
        val holder = widget()
        shadowOf(Looper.getMainLooper()).idle()

        // The keyboard tells the SDK of the enter key with the field's text. The widget's model
        // subscribes to the submits on its own dispatcher, so the enter comes again until it is heard.
        idleUntil {
            MochaSdk.Search.onSubmitPressedEmitter.emit("cheap flights")
            MochaSdk.Search.search(Search("").brands())
            holder.uiState.value.recentSearches.firstOrNull() == "cheap flights"
        }

        assertEquals("cheap flights", holder.uiState.value.recentSearches.firstOrNull())
        assertEquals(true, holder.uiState.value.displayRecentSearches)
        holder.resetMochaState()
    }
}
