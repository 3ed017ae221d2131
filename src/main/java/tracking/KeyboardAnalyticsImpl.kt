package tracking

import analytics.Analytics
import analytics.KeyboardAnalytics
import app.core.ScreenHelper
import app.core.SwitchLambda
import app.ime.Editor
import app.ime.LifecycleListener
import typing.TypingTracker

/**
 * The keyboard's key analytics, one per keyboard (ImeComponent): MochaIME tells it the keys pressed
 * and released; the counters go to the typing session, which a search or send reports to [tracker].
 */
class KeyboardAnalyticsImpl(val editor: Editor, val tracker: Analytics) : KeyboardAnalytics, LifecycleListener {
    var lastPressedKeyCode = 0
    var typedCharacterCount = 0
    @Suppress("UNCHECKED_CAST")
    val typingTracker = TypingTracker(editor, SwitchLambda(ScreenHelper(tracker), 0) as (KeyboardAction, app.core.EventCounter) -> Any?)

    override fun incrementCounter(name: String) = typingTracker.increment(name)
}
