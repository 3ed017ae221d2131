package app.keyboard.callbacks;

/**
 * The date formatter handed to the home presenter (for the news dates); the presenter keeps no use
 * of it, so it has no members here.
 */
public final class DateFormatter {
}
