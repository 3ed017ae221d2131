package navigation

/** Whether the activation screen is showing; its controller clears it when it closes. */
open class ToggleState {
    var isOn = false
        private set

    fun set(on: Boolean) {
        isOn = on
    }
}
