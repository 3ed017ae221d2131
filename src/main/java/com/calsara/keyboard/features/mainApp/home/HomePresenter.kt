/*
 * Shows the latest news item on the home screen. On first attach the presenter loads the latest
 * news once, then keeps watching network state and loads again whenever the device is online and
 * nothing has been shown yet. loadState carries that decision between the two subscriptions, and
 * two other state fields follow boolean listeners on the dependencies component. All Rx work is
 * held in one CompositeDisposable, and the listeners are removed on destroy, so onFirstViewAttach
 * must come before onDestroy.
 */
package com.calsara.keyboard.features.mainApp.home

import app.homefeed.model.HomeFeedProvider
import analytics.Analytics
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsConstants
import com.qualeren.sdk.internal.framework.database.SuggestionsTableHandle
import javax.inject.Inject
import app.keyboard.callbacks.SchedulerProvider
import app.di2.ErrorMessageHandler
import app.network.NetworkObserver
import app.home.nav.HomeScreenConfig
import app.home.nav.ThemeFilter
import wn.ViewHelper
import ie.DependenciesComponent
import io.reactivex.disposables.CompositeDisposable
import app.events.AnalyticsEvents
import app.keyboard.callbacks.AppEnvironment
import app.factories.NewsItem

class HomePresenter @Inject
internal constructor(
    private val errorPresenter: ErrorMessageHandler,
    dateFormatter: AppEnvironment,
    private val schedulers: SchedulerProvider,
    private val networkObserver: NetworkObserver,
    private val repository: HomeFeedProvider,
    private val syncStatusContext: DependenciesComponent,
    private val homeScreenConfig: HomeScreenConfig,
    private val analytics: Analytics
) : HomeContract.Presenter() {

    @Inject
    lateinit var navigator: SuggestionsTableHandle

    private val disposables = CompositeDisposable()
    // Each state starts as PURCHASED; for loadState this means nothing is shown yet, because only
    // SELECTED stops a reload.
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

    // Builds an event with the given category and the action as its value on the home screen, then
    // tracks it with the flag set to false.
    fun logEvent(category: String, action: String?) {
        val event = AnalyticsEvents.create(
            AnalyticsEvent.DEFAULT_CONFIG,
            category,
            AnalyticsConstants.APP_HOME, action, null, 8)
        analytics.track(event, false)
    }

    /**
     * Loads the news API's latest item into the home feed: loadState is SELECTED once it is shown,
     * DEFAULT when loading failed (a later online event loads again).
     */
    private fun loadNews() {
        disposables.add(repository.newsRepository.latestNews()
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.mainThread())
            .subscribe(
                { latest ->
                    loadState = ThemeFilter.SELECTED
                    // The nullable cast lets a missing data value through, so the view may be
                    // asked to show null.
                    viewState.showLatestNews(latest.data as NewsItem?)
                },
                {
                    loadState = ThemeFilter.DEFAULT
                    viewState.showNewsLoadingFailed()
                }
            ))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing ends both the network subscription and any load still running; a disposed
        // CompositeDisposable disposes anything added to it later instead of keeping it.
        disposables.dispose()
        syncStatusContext.syncStatus.removeListener(syncStatusListener)
        syncStatusContext.contentStatus.removeListener(contentStatusListener)
    }

    // Called for the first attached view. The network stream keeps deciding loads from here on:
    // after a failed first load (DEFAULT), the next true emission retries, while a shown item
    // (SELECTED) makes later emissions do nothing.
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // Any NetworkObserver serves (the app's is a NetworkMonitor).
        val disposable = networkObserver.observeNetwork()
            .observeOn(schedulers.mainThread())
            .subscribe(
                { online -> if (online && loadState != ThemeFilter.SELECTED) loadNews() },
                { error ->
                    errorPresenter.showError(error)
                }
            )

        disposables.add(disposable)
        viewState.showNotificationsPermissionRequest(shouldAsk = false)
        // The first load runs without checking connectivity; if it fails, loadState becomes
        // DEFAULT and the next online emission retries.
        loadNews()
        syncStatusContext.syncStatus.addListener(syncStatusListener)

        syncStatusContext.contentStatus.addListener(contentStatusListener)
    }
}
