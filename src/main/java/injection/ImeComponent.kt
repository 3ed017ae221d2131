package injection

import analytics.KeyboardAnalytics
import app.chat.ChatStyles
import app.theme.BackgroundStyles
import app.ui.buttons.ExpandedButtonScreenState
import app.ui.buttons.ExpandedButtonsPresenter
import app.ui.buttons.NestedButtonsState
import com.qualeren.keyboard.framework.MochaIME
import ie.DependenciesComponent

/**
 * The keyboard service's component, made in its onCreate on the app's component: the toolbar's
 * "more" button state and the expanded panel's screen state, one of each per keyboard and shared by
 * the toolbar and the panel, and the panel that the "more" button opens.
 */
class ImeComponent(private val ime: MochaIME, private val app: DependenciesComponent) {
    private val expandButton = NestedButtonsState()
    private val expandedButtonScreenState = ExpandedButtonScreenState()

    fun expandButton(): NestedButtonsState = expandButton

    fun expandedButtonScreenState(): ExpandedButtonScreenState = expandedButtonScreenState

    /** A new panel each time the "more" button opens it. */
    fun expandedButtonsPresenter(): ExpandedButtonsPresenter {
        val themes = app.themesRepository()
        // The key counters (tracking.KeyboardAnalyticsImpl) are not written yet; the panel counts none.
        val keyboardAnalytics = KeyboardAnalytics { }
        return ExpandedButtonsPresenter(expandButton, ChatStyles(ime, themes, BackgroundStyles(themes)), ime,
            ime.viewsHandler, ime.lifecycleOwner, ime.navigator, expandedButtonScreenState, app.analytics(),
            keyboardAnalytics)
    }
}
