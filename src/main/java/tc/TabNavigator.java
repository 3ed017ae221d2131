package tc;

import java.util.Map;

/**
 * Opens a main-app screen by its type through the screen map that also builds the bottom tabs.
 */
public final class TabNavigator {
    public final Map<ScreenType, ScreenSpec> screens;

    public TabNavigator(Map<ScreenType, ScreenSpec> screens) {
        this.screens = screens;
    }

    public final void navigate(ScreenType screenType, ScreenParameter screenParameter) {
        ScreenSpec screenSpec = screens.get(screenType);
        if (screenSpec == null) {
            throw new IllegalArgumentException(screenType + " is not implemented");
        }
        screenSpec.navigate(screenParameter);
    }
}
