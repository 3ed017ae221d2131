package app.navigation;

import androidx.fragment.app.Fragment;

import app.keyboard.callbacks.LinkNavigator;

import com.redraw.keyboard.theme.free2017goldkeyboard.R;

import screens.ScreenParameter;
import screens.ScreenSpec;

/**
 * Screen entry that opens a link through the navigator instead of hosting a fragment.
 */
public final class NavigationTab implements ScreenSpec {
    public final LinkNavigator navigator;
    public final String screenName;

    public NavigationTab(LinkNavigator linkNavigator) {
        navigator = linkNavigator;
        screenName = "null";
    }

    @Override // screens.ScreenSpec
    public final int getIconRes() {
        return R.drawable.mocha_ma_navbar_items_4_icon;
    }

    @Override // screens.ScreenSpec
    public final void navigate(ScreenParameter screenParameter) {
        // This screen takes no parameters; any non-null parameter is rejected.
        if (screenParameter != null) {
            throw new IllegalArgumentException();
        }
        navigator.openLink(screenName, false);
    }

    @Override // screens.ScreenSpec
    public final Class getFragmentClass() {
        // No fragment backs this tab, so callers get null here.
        return null;
    }

    @Override // screens.ScreenSpec
    public final void analytics(Fragment fragment) {
    }
}
