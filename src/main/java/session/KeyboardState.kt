package session

/**
 * The keyboard's state in the device's input method settings: added to the enabled keyboards, and
 * chosen as the current one.
 */
class KeyboardState(private val enabled: Boolean, private val selected: Boolean) {
    fun isEnabled(): Boolean = enabled

    fun isSelected(): Boolean = selected
}
