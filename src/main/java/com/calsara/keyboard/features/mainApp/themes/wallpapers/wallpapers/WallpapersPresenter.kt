/*
 * Drives the wallpaper list screen for the presenter's whole lifetime. The first attach loads the
 * list when online and otherwise shows the no-internet state. It then subscribes to network
 * changes, kept in a CompositeDisposable, and registers loadWallpapers with the sync-status
 * observers so that each sync triggers a reload. onDestroy undoes both registrations.
 */
package com.calsara.keyboard.features.mainApp.themes.wallpapers.wallpapers

import app.keyboard.callbacks.SchedulerProvider

import core.VibesSyncStatusContent

import app.di2.ErrorMessageHandler

import kotlinx.coroutines.launch

import io.reactivex.disposables.CompositeDisposable

import loading.LoadState

import moxy.presenterScope

import app.wallpapers.loadWallpapers as loadWallpaperItems

import app.network.NetworkObserver

class WallpapersPresenter(
    private val schedulers: SchedulerProvider,
    private val networkObserver: NetworkObserver,
    private val errorPresenter: ErrorMessageHandler,
    private val vibesSyncStatusContent: VibesSyncStatusContent,
) : WallpapersContract.Presenter() {
    private val subscriptions = CompositeDisposable()
    internal var loadState: LoadState = LoadState.None

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        if (networkObserver.hasInternet()) {
            loadWallpapers()
        } else {
            viewState.showNoInternet()
        }
        // The subscription is added to the composite so that onDestroy can dispose it along with
        // any others.
        subscriptions.add(
            networkObserver.observeNetwork()
                .observeOn(schedulers.mainThread())
                .subscribe({ viewState.setInternetState(it) }, errorPresenter::showError),
        )
        // The observer is registered even when offline, so a later sync can still load the list.
        vibesSyncStatusContent.observers.addObserver(this::loadWallpapers)
    }

    override fun onDestroy() {
        super.onDestroy()
        subscriptions.dispose()
        vibesSyncStatusContent.observers.removeObserver(this::loadWallpapers)
    }

    /**
     * The coroutine runs in presenterScope and is cancelled with the presenter, so a load still
     * running at destroy does not outlive it.
     */
    fun loadWallpapers() =
        presenterScope.launch {
            loadWallpaperItems()
        }
}
