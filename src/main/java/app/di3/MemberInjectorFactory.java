package app.di3;

/* LEFT OUT: the other screens' injectors: their screens (news, shop, options; the themes tab is themes.ThemeFragment) are not written and nothing opens them
import com.calsara.keyboard.features.mainApp.themes.themes.ThemesFragment;
LEFT OUT end */

import dagger.android.AndroidInjector;

import lk.NoExtra;

import p6.AppComponent;

import app.home.nav.HomeFragment;

/* LEFT OUT: the other screens' injectors: their screens (news, shop, options; the themes tab is themes.ThemeFragment) are not written and nothing opens them
import jd.NewsFragment;
LEFT OUT end */

import app.stickers.pack.PackFragment;

import app.stickers.main.StickersFragment;

import id.ThemePickerFragment;

/* LEFT OUT: the other screens' injectors: their screens (news, shop, options; the themes tab is themes.ThemeFragment) are not written and nothing opens them
import gd.ShopFragment;
LEFT OUT end */

import wallpaper.WallpaperFragment;

import themes.ThemeFragment;

/* LEFT OUT: the other screens' injectors: their screens (news, shop, options; the themes tab is themes.ThemeFragment) are not written and nothing opens them
import ld.OptionsFragment;
LEFT OUT end */

/**
 * Maps a kind to the injector for one fragment type; the kind must match the fragment later passed
 * to a(), or the cast throws ClassCastException.
 */
public final class MemberInjectorFactory implements AndroidInjector.Factory {
    public int kind;
    public final AppComponent appComponent;
    public final ActivityComponent activityComponent;

    public MemberInjectorFactory(AppComponent appComponent, ActivityComponent activityComponent) {
        this(appComponent, activityComponent, 0);
    }

    // The marker parameters below are always null; their types only pick the kind.
    public MemberInjectorFactory(AppComponent appComponent, ActivityComponent activityComponent, ThemePickerMarker marker) {
        this(appComponent, activityComponent, 7);
    }

    public MemberInjectorFactory(AppComponent appComponent, ActivityComponent activityComponent, PackMarker marker) {
        this(appComponent, activityComponent, 8);
    }

    public MemberInjectorFactory(AppComponent appComponent, ActivityComponent activityComponent, SettingsMarker marker) {
        this(appComponent, activityComponent, 5);
    }

    public MemberInjectorFactory(AppComponent appComponent, ActivityComponent activityComponent, ShopMarker marker) {
        this(appComponent, activityComponent, 4);
    }

    public MemberInjectorFactory(AppComponent appComponent, ActivityComponent activityComponent, ThemesMarker marker) {
        this(appComponent, activityComponent, 6);
    }

    public MemberInjectorFactory(AppComponent appComponent, ActivityComponent activityComponent, WallpaperMarker marker) {
        this(appComponent, activityComponent, 3);
    }

    public MemberInjectorFactory(AppComponent appComponent, ActivityComponent activityComponent, int kind) {
        this.kind = kind;
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
    }

    @Override
    public final AndroidInjector create(Object o) {
        // The case labels do not follow the marker names: kind 8, from the PackMarker constructor,
        // reaches the default branch and so expects an OptionsFragment.
        int kind = this.kind;
        ActivityComponent activityComponent = this.activityComponent;
        AppComponent appComponent = this.appComponent;
        switch (kind) {
            case 0:
                ((HomeFragment) o).getClass();
                return new MembersInjector(appComponent, activityComponent);
/* LEFT OUT: the other screens' injectors: their screens (news, shop, options; the themes tab is themes.ThemeFragment) are not written and nothing opens them
            case 1:
                ((NewsFragment) o).getClass();
                return new MembersInjector(appComponent, activityComponent, 0);
LEFT OUT end */
            case 2:
                ((PackFragment) o).getClass();
                return new MembersInjector(appComponent, activityComponent, (Object) null);
            case 3:
                ((StickersFragment) o).getClass();
                return new MembersInjector(appComponent, activityComponent, (NoExtra) null);
            case 4:
                ((ThemePickerFragment) o).getClass();
                return new FragmentMembersInjector(appComponent, activityComponent);
            // The main app's themes tab is themes.ThemeFragment.
            case 5:
                ((ThemeFragment) o).getClass();
                return new FragmentMembersInjector(appComponent, activityComponent, 0);
/* LEFT OUT: the other screens' injectors: their screens (news, shop, options) are not written and nothing opens them
            case 6:
                ((ShopFragment) o).getClass();
                return new MembersInjector(appComponent, activityComponent, (ExtraMarker) null);
LEFT OUT end */
            case 7:
                ((WallpaperFragment) o).getClass();
                return new FragmentMembersInjector(appComponent, activityComponent, (Object) null);
/* LEFT OUT: the other screens' injectors: their screens (news, shop, options) are not written and nothing opens them
            // Any kind above 7 lands here, so only an OptionsFragment is accepted.
            default:
                ((OptionsFragment) o).getClass();
                // Builds its presenter once in its constructor, so one factory call gives one
                // shared presenter instance.
                return new StatefulFragmentInjector(appComponent, activityComponent);
LEFT OUT end */
            default:
                throw new IllegalArgumentException("kind " + kind + " is left out");
        }
    }

    public MemberInjectorFactory(AppComponent appComponent, ActivityComponent activityComponent, Object ignored) {
        this(appComponent, activityComponent, 1);
    }

    public MemberInjectorFactory(AppComponent appComponent, ActivityComponent activityComponent, NoExtra marker) {
        this(appComponent, activityComponent, 2);
    }
}
