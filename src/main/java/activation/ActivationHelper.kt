package activation

/** Handed to the activation screen's controller along with the screen's activity. */
open class ActivationHelper
