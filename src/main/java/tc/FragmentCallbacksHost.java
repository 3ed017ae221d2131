package tc;

/**
 * The activity hosting the main app's screens: a tab shows the bottom navigation, a sub-screen shows
 * its own title instead.
 */
public interface FragmentCallbacksHost {
    void showNavigation();

    void showSubScreenTitle(String title);
}
