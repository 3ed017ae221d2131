package app.keyboard.callbacks

/** What an image view shows: nothing yet, a still or a pulsing placeholder, or the image. */
enum class ImageState {
    NONE,
    PLACEHOLDER,
    ANIMATED_PLACEHOLDER,
    IMAGE,
}
