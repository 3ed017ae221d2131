package app.home.nav;

/**
 * The home screen's settings, handed to the home fragment, its binding (the "config" variable) and
 * its presenter; it holds no values of its own.
 */
public final class HomeScreenConfig {
}
