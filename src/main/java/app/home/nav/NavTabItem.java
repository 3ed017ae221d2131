/*
 * Describes one navigation tab by its index and builds that tab's screen. Index 0 is home, 1 is
 * stickers, and any other value is themes. getIconRes, getFragmentClass and navigate all switch on
 * the same index. navigate checks the parameter type and then adds a new fragment through the
 * given fragment manager. A parameter of the wrong type throws IllegalArgumentException rather
 * than being ignored.
 */
package app.home.nav;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.stickers.main.StickersFragment;
import app.stickers.pack.PackFragment;

import com.redraw.keyboard.theme.free2017goldkeyboard.R;

import navigation.StickerPackParameter;
import navigation.ThemeParameter;
import navigation.ThemeTab;
import navigation.ThemesTab;
import navigation.WallpapersTab;

import tc.ScreenParameter;
import tc.ScreenSpec;

import themes.ThemeFragment;

import kotlin.jvm.internal.Intrinsics;

import app.util.FragmentExtKt;

public final class NavTabItem implements ScreenSpec {
    /**
     * Every method treats any value other than 0 or 1 as the themes tab.
     */
    public final int index;
    public final FragmentManager fragmentManager;

    public NavTabItem(FragmentManager fragmentManager, int index) {
        this.index = index;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public final int getIconRes() {
        // Icons do not follow index order: tab 0 gets the items_3 icon, tab 1 the items_2 icon,
        // and every other tab the items_1 icon.
        int index = this.index;
        if (index == 0) {
            return R.drawable.mocha_ma_navbar_items_3_icon;
        }
        return index != 1 ? R.drawable.mocha_ma_navbar_items_1_icon : R.drawable.mocha_ma_navbar_items_2_icon;
    }

    @Override
    public final void navigate(ScreenParameter screenParameter) {
        FragmentManager fragmentManager = this.fragmentManager;
        int index = this.index;
        boolean addToBackStack = true;
        switch (index) {
            case 0: {
                // The home screen takes no parameter, so any non-null one throws.
                if (screenParameter != null) {
                    throw new IllegalArgumentException();
                }
                HomeFragment homeFragment = new HomeFragment();
                // The count is read before the new fragment is added. For example, a count of 0
                // passes false, and a count of 2 passes true.
                int backStack = fragmentManager.getBackStackEntryCount();
                // Only keep the home screen on the back stack when something is already there.
                FragmentExtKt.addFragment(fragmentManager, homeFragment, backStack <= 0 ? false : addToBackStack);
                return;
            }
            case 1:
                // Stickers accepts null or a StickerPackParameter; any other type throws here.
                if (!(screenParameter == null || (screenParameter instanceof StickerPackParameter))) {
                    throw new IllegalArgumentException();
                } else if (screenParameter == null || !(screenParameter instanceof StickerPackParameter)) {
                    FragmentExtKt.addFragment(fragmentManager, new StickersFragment(), false);
                    return;
                } else {
                    String packId = ((StickerPackParameter) screenParameter).id;
                    // Throws on a null pack id before the fragment is created.
                    Intrinsics.checkNotNullParameter(packId, "id");
                    Fragment packFragment = new PackFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("sticker_pack_key", packId);
                    packFragment.setArguments(bundle);
                    FragmentExtKt.addFragment(fragmentManager, packFragment, false);
                    return;
                }
            default: {
                // Themes accepts null or a ThemeParameter; any other type throws.
                if (screenParameter != null && !(screenParameter instanceof ThemeParameter)) {
                    throw new IllegalArgumentException();
                }
                ThemeTab themeTab = null;
                ThemeParameter themeParameter = screenParameter instanceof ThemeParameter ? (ThemeParameter) screenParameter : null;
                if (themeParameter != null) {
                    themeTab = themeParameter.tab;
                }
                Bundle bundle = new Bundle();
                // A ThemesTab sets position 0 and stores the whole parameter. A WallpapersTab sets
                // only position 1. A null parameter, or any other tab, leaves the bundle empty.
                if (themeTab instanceof ThemesTab) {
                    bundle.putInt("position", 0);
                    bundle.putSerializable("params", themeParameter);
                } else if (themeTab instanceof WallpapersTab) {
                    bundle.putInt("position", 1);
                }
                Fragment themeFragment = new ThemeFragment();
                themeFragment.setArguments(bundle);
                FragmentExtKt.addFragment(fragmentManager, themeFragment, false);
                return;
            }
        }
    }

    @Override
    public final Class getFragmentClass() {
        // Uses the same index mapping as navigate, so both must be changed together.
        switch (this.index) {
            case 0:
                return HomeFragment.class;
            case 1:
                return StickersFragment.class;
            default:
                return ThemeFragment.class;
        }
    }

    /**
     * Attaching a fragment has no effect for any of these tabs.
     */
    @Override
    public final void attach(Fragment fragment) {}
}
