package tc;

import androidx.fragment.app.Fragment;

/**
 * One screen of the main app's bottom navigation: its tab icon, how to open it and the fragment
 * class that shows it.
 */
public interface ScreenSpec {
    int getIconRes();

    void navigate(ScreenParameter screenParameter);

    Class getFragmentClass();

    void attach(Fragment fragment);
}
