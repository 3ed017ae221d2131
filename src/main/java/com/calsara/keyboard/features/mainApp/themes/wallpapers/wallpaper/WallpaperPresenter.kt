/*
 * Drives a single-wallpaper screen. On first attach it either shows the no-internet state or sends
 * the view the wallpaper URL and whether this device lets the app set a wallpaper. Between
 * attachView and detachView it forwards each network state to the view on the main thread, and
 * that subscription lives only as long as one attached view. Applying the wallpaper runs a
 * background task on the io scheduler, observes the result on the main thread and passes errors to
 * the error presenter.
 */
package com.calsara.keyboard.features.mainApp.themes.wallpapers.wallpaper

import android.app.WallpaperManager
import android.content.Context
import android.os.Build

import app.keyboard.callbacks.SchedulerProvider

import io.reactivex.Completable
import io.reactivex.disposables.Disposable

import app.di2.ErrorMessageHandler

import app.network.NetworkObserver

import app.background.BackgroundTask

import wallpaper.WallpaperTarget

import screens.WallpaperView

class WallpaperPresenter(
    context: Context,
    private val networkObserver: NetworkObserver,
    private val errorPresenter: ErrorMessageHandler,
    private val schedulers: SchedulerProvider,
) : WallpaperContract.Presenter() {
    @JvmField val wallpaperManager: WallpaperManager = WallpaperManager.getInstance(context)
    /**
     * Set only in attachView, so detachView must follow a matching attachView, or reading this
     * lateinit property throws.
     */
    private lateinit var disposable: Disposable

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // The URL and support flags are pushed only when online at first attach; offline, the view
        // gets just the no-internet state.
        if (!networkObserver.hasInternet()) {
            viewState.showNoInternet()
        } else {
            updateView()
        }
    }

    fun updateView() {
        viewState.setWallpaperUrl(wallpaperUrl)
        // From API 24 a wallpaper can be blocked by policy even when the device supports one, so
        // both checks must pass; earlier versions have no isSetWallpaperAllowed, so only support
        // is checked.
        viewState.setWallpaperSupported(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                wallpaperManager.isSetWallpaperAllowed && wallpaperManager.isWallpaperSupported
            } else {
                wallpaperManager.isWallpaperSupported
            },
        )
    }

    override fun attachView(view: WallpaperView) {
        super.attachView(view)
        disposable =
            networkObserver.observeNetwork()
                .observeOn(schedulers.mainThread())
                .subscribe({ viewState.setInternetState(it) }, errorPresenter::showError)
    }

    override fun detachView(view: WallpaperView) {
        super.detachView(view)
        disposable.dispose()
    }

    /**
     * Downloads the full image off the main thread and sets it as the device wallpaper, home and
     * lock screens (BackgroundTask's wallpaper kind); a failure goes to the error presenter.
     */
    override fun onApplyClicked() {
        Completable.create(BackgroundTask(14, this, WallpaperTarget.BOTH))
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.mainThread())
            .subscribe({}, errorPresenter::showError)
    }
}
