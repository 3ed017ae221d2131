package activation

/**
 * The screen that owns the activation view model: it shows the next slide when the timer ends.
 */
interface ActivationCallbacks {
    fun showNextSlide()
}
