package com.calsara.keyboard.features.mainApp.themes.themes

import analytics.Analytics
import app.di2.ErrorMessageHandler
import app.keyboard.callbacks.SchedulerProvider
import app.themes.ThemeDownloadCallable
import app.themes.ThemeListCallable
import app.themes.ThemeRepository
import app.themes.ThemeState
import ie.DependenciesComponent
import io.reactivex.Observable
import io.reactivex.Single
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx2.rxSingle
import theme.BuiltInTheme
import theme.DownloadableTheme
import theme.KeyboardTheme
import theme.KeyboardThemesRepository
import theme.ThemeDownloader

/**
 * The main app's themes tab (themes.ThemeFragment, injected by app/di3 FragmentMembersInjector):
 * lists the keyboard's themes from the theme repository, downloads one not yet stored (the theme
 * picker, r1.ThemePickerPresenter, applies one).
 */
class ThemesPresenter(
    @Suppress("UNUSED_PARAMETER") featureComponent: KeyboardThemesRepository,
    private val schedulers: SchedulerProvider,
    @Suppress("UNUSED_PARAMETER") analytics: Analytics,
    @JvmField val repository: ThemeRepository,
    @Suppress("UNUSED_PARAMETER") errorPresenter: ErrorMessageHandler,
    @Suppress("UNUSED_PARAMETER") component: DependenciesComponent,
) {
    /** Built-in, then downloaded, then downloadable themes, each with whether it is selected; read on io. */
    fun loadThemes(): Single<List<Pair<KeyboardTheme, Boolean>>> {
        val defaults = Single.fromCallable { repository.defaultThemes }
        val downloaded = rxSingle(Dispatchers.IO, ThemeListCallable(repository, null))
        val downloadable = rxSingle(Dispatchers.IO, ThemeDownloadCallable(repository, null))
        return Single.zip(defaults, downloaded, downloadable) { builtIn, stored, remote -> builtIn + stored + remote }
            .map { themes -> themes.map { it to repository.isSelectedTheme(it) } }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.mainThread())
    }

    /** The download's progress; once complete the theme is stored and [downloaded] gives it. */
    fun downloadTheme(theme: DownloadableTheme): Observable<ThemeState> =
        repository.observeThemeProgress(theme, ThemeDownloader(theme.url)).observeOn(schedulers.mainThread())

    fun downloaded(theme: DownloadableTheme): BuiltInTheme? = repository.loadTheme(theme.id)
}
