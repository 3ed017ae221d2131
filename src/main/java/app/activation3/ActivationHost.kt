package app.activation3

/**
 * The screen that ActivationController leads from: the splash, whose button appears once its
 * intro has run.
 */
interface ActivationHost
