/*
 * A navigation entry with a fixed icon and no fragment. Navigating to it opens a link through the
 * navigator instead of showing a screen.
 */
package app.navigation;

import androidx.fragment.app.Fragment;

import app.keyboard.callbacks.LinkNavigator;

import com.redraw.keyboard.theme.free2017goldkeyboard.R;

import tc.ScreenParameter;
import tc.ScreenSpec;

public final class NavigationTab implements ScreenSpec {
    public final LinkNavigator navigator;
    public final String screenName;

    public NavigationTab(LinkNavigator linkNavigator) {
        navigator = linkNavigator;
        // screenName is the four-character text null, not a null reference, and navigate passes it
        // to openLink.
        screenName = "null";
    }

    @Override // tc.ScreenSpec
    public final int getIconRes() {
        return R.drawable.mocha_ma_navbar_items_4_icon;
    }

    @Override // tc.ScreenSpec
    public final void navigate(ScreenParameter screenParameter) {
        // Any non-null parameter throws an exception, so only navigate(null) reaches the
        // navigator.
        if (screenParameter != null) {
            throw new IllegalArgumentException();
        }
        navigator.openLink(screenName, false);
    }

    @Override // tc.ScreenSpec
    public final Class getFragmentClass() {
        // No fragment class is supplied, so callers must handle a null result.
        return null;
    }

    @Override // tc.ScreenSpec
    public final void attach(Fragment fragment) {
    }
}
