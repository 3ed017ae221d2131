package com.calsara.keyboard.features.mainApp.home

import app.homefeed.model.HomeFeedProvider
import ce.Analytics
import ce.AnalyticsEvent
import ce.AnalyticsConstants
import com.qualeren.sdk.internal.framework.database.SuggestionsTableHandle
import javax.inject.Inject
import app.keyboard.callbacks.SchedulerProvider
import app.di2.ErrorMessageHandler
import app.network.NetworkMonitor
import app.network.NetworkObserver
import app.home.nav.HomeScreenConfig
import app.home.nav.ThemeFilter
import wn.ViewHelper
import ie.DependenciesComponent
import li.CompositeDisposable
import ub.AppInitializer
import app.keyboard.callbacks.DateFormatter

class HomePresenter @Inject
internal constructor(
    private val errorPresenter: ErrorMessageHandler,
    dateFormatter: DateFormatter,
    private val schedulers: SchedulerProvider,
    private val networkObserver: NetworkObserver,
    repository: HomeFeedProvider,
    private val syncStatusContext: DependenciesComponent,
    private val homeScreenConfig: HomeScreenConfig,
    private val analytics: Analytics
) : HomeContract.Presenter() {

    @Inject
    lateinit var navigator: SuggestionsTableHandle

    private val disposables = CompositeDisposable()
    // All three states start as PURCHASED and only change once a listener reports a value.
    private var contentState: ViewHelper = ThemeFilter.PURCHASED
    private var syncState: ViewHelper = ThemeFilter.PURCHASED
    private var loadState: ViewHelper = ThemeFilter.PURCHASED

    // Kept so that onDestroy removes the same listeners that onFirstViewAttach added.
    private val syncStatusListener: (Boolean) -> Unit = { permission ->
        syncState = if (permission) ThemeFilter.SELECTED else ThemeFilter.PURCHASED
    }
    private val contentStatusListener: (Boolean) -> Unit = { permission ->
        contentState = if (permission) ThemeFilter.SELECTED else ThemeFilter.PURCHASED
    }

    // Builds an event with the given category and the action under AnalyticsConstants.ACTION, then
    // tracks it with the flag set to false.
    fun logEvent(category: String, action: String) {
        val event = AppInitializer.createEvent(
            AnalyticsEvent.Companion,
            category,
            AnalyticsConstants.ACTION, action)
        analytics.track(event, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
        syncStatusContext.syncStatus.removeListener(syncStatusListener)
        syncStatusContext.contentStatus.removeListener(contentStatusListener)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // The cast assumes the injected observer is a NetworkMonitor; any other implementation
        // throws ClassCastException here.
        val disposable = (networkObserver as NetworkMonitor).observeNetwork()
            .observeOn(schedulers.mainThread())
            .subscribe(
                { },
                { error ->
                    errorPresenter.showError(error)
                }
            )

        // Registered so that onDestroy disposes the network subscription along with the others.
        disposables.add(disposable)
        viewState.showNotificationsPermissionRequest(shouldAsk = false)
        // A true value maps to SELECTED and false to PURCHASED; contentStatus below follows the
        // same rule.
        syncStatusContext.syncStatus.addListener(syncStatusListener)

        syncStatusContext.contentStatus.addListener(contentStatusListener)
    }
}
