package app.keyboard.adverts

/**
 * State of a plugin shown above the keyboard, read by AdvertsController to choose the next one.
 */
enum class PluginState {
    INIT,
    READY,
    FAILED,
}
