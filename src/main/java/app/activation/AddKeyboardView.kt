package app.activation

/**
 * The screen of the "add keyboard" step.
 */
interface AddKeyboardView
