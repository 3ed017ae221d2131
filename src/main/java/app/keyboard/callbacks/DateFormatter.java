package app.keyboard.callbacks;

/**
 * The home presenter's date formatter under another name: the presenter takes the fuller
 * AppEnvironment (context and date-time provider), which the main app's component builds.
 */
public final class DateFormatter {
}
