package typing

import app.core.EventCounter
import app.ime.Editor
import tracking.KeyboardAction

/**
 * The keyboard's typing session: the first character typed opens it, the keyboard's counters
 * (backspace, emoji...) are counted in it while it is open, and a search or send ends it, which
 * hands its counts to [onSessionEnd] (SwitchLambda case 0, the "typing_session" event).
 */
class TypingTracker(
    private val editor: Editor,
    private val onSessionEnd: (KeyboardAction, EventCounter) -> Any?
) {
    private var session: EventCounter? = null

    fun onKeyTyped(event: TypingEvents) {
        val now = System.currentTimeMillis()
        val current = session ?: EventCounter(now).also { session = it }
        current.lastEventTime = now
        current.lastText = editor.currentText
    }

    /** Counts into the open session; with none open nothing is counted. */
    fun increment(name: String) {
        session?.increment(name)
    }

    fun onAction(action: KeyboardAction) {
        val ended = session ?: return
        session = null
        onSessionEnd(action, ended)
    }
}
