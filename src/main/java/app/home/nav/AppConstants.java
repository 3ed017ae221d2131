/*
 * Holds one shared default screen configuration built from two fixed values.
 */
package app.home.nav;

import config.ScreenConfig;

public abstract class AppConstants {
    public static final ScreenConfig DEFAULT_CONFIG = new ScreenConfig(12, 0);
}
