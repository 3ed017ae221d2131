package r1

import analytics.Analytics
import android.graphics.drawable.Drawable
import app.analytics2.AnalyticsConstants
import app.analytics2.AnalyticsEvent
import app.di2.ErrorMessageHandler
import app.events.AnalyticsEvents
import app.keyboard.callbacks.SchedulerProvider
import app.themes.ThemeRepository
import io.reactivex.Maybe
import theme.BuiltInTheme
import theme.KeyboardThemesRepository

/**
 * The main app's theme picker (id.ThemePickerFragment, injected by app/di3 FragmentMembersInjector
 * kind 0): one theme's preview with key borders on or off, applied through the theme repository.
 * The selected theme starts with its stored borders; another starts bordered, as the keyboard's
 * picker does.
 */
class ThemePickerPresenter(
    private val schedulers: SchedulerProvider,
    private val errorPresenter: ErrorMessageHandler,
    @Suppress("UNUSED_PARAMETER") featureComponent: KeyboardThemesRepository,
    private val analytics: Analytics,
    @JvmField val repository: ThemeRepository,
) {
    /** The built-in or downloaded theme of this id, read on io; empty when there is none. */
    fun loadTheme(themeId: String): Maybe<BuiltInTheme> =
        Maybe.fromCallable<BuiltInTheme> { repository.defaultThemes.firstOrNull { it.id == themeId } ?: repository.loadTheme(themeId) }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.mainThread())

    fun initialBorders(theme: BuiltInTheme): Boolean =
        if (repository.isSelectedTheme(theme)) repository.isSelectedThemeBordered() else true

    fun preview(theme: BuiltInTheme, bordered: Boolean): Drawable? =
        if (bordered) theme.themeSource.previewBordered else theme.themeSource.preview

    /** Tracks "apply" before the theme is stored, as the keyboard's picker does. */
    fun apply(theme: BuiltInTheme, bordered: Boolean) {
        analytics.track(AnalyticsEvents.create(AnalyticsEvent.DEFAULT_CONFIG, "apply", AnalyticsConstants(AnalyticsConstants.APP_THEME.name, theme.id), null, null, 12), false)
        repository.selectTheme(theme, bordered)
    }

    fun showError(error: Throwable) = errorPresenter.showError(error)
}
