package ime

import analytics.KeyboardAnalytics

/** The keyboard service as its parts see it; MochaIME is the one host. */
interface KeyboardHost {
    fun getKeyboardAnalytics(): KeyboardAnalytics
}
