package injection

import tracking.KeyboardAnalyticsImpl
import app.chat.ChatStyles
import app.theme.BackgroundStyles
import app.ui.buttons.ExpandedButtonScreenState
import app.ui.buttons.ExpandedButtonsPresenter
import app.ui.buttons.NestedButtonsState
import android.content.Context
import app.ime.LanguagesProvider
import app.ime.SettingsManager
import com.qualeren.keyboard.framework.MochaIME
import com.qualeren.keyboard.inputmethod.latin.settings.ImeLanguagesProvider
import ie.DependenciesComponent

/**
 * The keyboard service's component, made in its onCreate on the app's component: the toolbar's
 * "more" button state and the expanded panel's screen state, one of each per keyboard and shared by
 * the toolbar and the panel, the panel that the "more" button opens, and the key analytics.
 */
class ImeComponent(private val ime: MochaIME, private val app: DependenciesComponent) {
    private val expandButton = NestedButtonsState()
    private val expandedButtonScreenState = ExpandedButtonScreenState()

    // The keyboard's key analytics, reported to the app's analytics.
    private val keyAnalytics by lazy { KeyboardAnalyticsImpl(ime.editor, app.analytics()) }

    fun getKeyboardAnalytics(): KeyboardAnalyticsImpl = keyAnalytics

    fun context(): Context = ime

    /** The keyboard's languages, each marked enabled or not (as the settings panel lists them). */
    fun getImeLanguagesProvider(): ImeLanguagesProvider = LanguagesProvider(SettingsManager(ime))

    fun expandButton(): NestedButtonsState = expandButton

    fun expandedButtonScreenState(): ExpandedButtonScreenState = expandedButtonScreenState

    /** A new panel each time the "more" button opens it. */
    fun expandedButtonsPresenter(): ExpandedButtonsPresenter {
        val themes = app.themesRepository()
        val keyboardAnalytics = getKeyboardAnalytics()
        return ExpandedButtonsPresenter(expandButton, ChatStyles(ime, themes, BackgroundStyles(themes)), ime,
            ime.viewsHandler, ime.lifecycleOwner, ime.navigator, expandedButtonScreenState, app.analytics(),
            keyboardAnalytics)
    }
}
