package com.qualeren.sdk.search.internal.theme;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;

import com.qualeren.sdk.internal.SdkUtilsKt;
import com.qualeren.sdk.internal.framework.data.AppPreferences;
import com.redraw.keyboard.theme.free2017goldkeyboard.R;

import theme.KeyboardThemesRepository;

import app.themes.ThemeRepository;

/**
 * Holds the search colours and a background gradient built once per instance.
 */
public final class SearchTheme {
    public final KeyboardThemesRepository searchConfig;
    public final AppPreferences preferences;
    public final GradientDrawable background;

    public SearchTheme(KeyboardThemesRepository searchConfig, AppPreferences preferences, Context context) {
        Intrinsics.checkNotNullParameter(preferences, "preferences");
        this.searchConfig = searchConfig;
        this.preferences = preferences;
        // Top-to-bottom gradient from gradientGreyStart to white with its alpha set to 0. That
        // makes the bottom fully transparent.
        this.background = new GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                new int[] {
                        context.getColor(
                                R.color.gradientGreyStart
                        ),
                        SdkUtilsKt.withAlpha(
                                -1,
                                0
                        )
                }
        );
    }

    // White when the preference is set, otherwise the selected theme's text color
    public final int resolveTextColor() {
        Boolean bool = this.preferences.darkMode.get();
        // A null preference value counts as false, so the theme colour is used. -1 is the ARGB int
        // for opaque white.
        return ((bool != null) ? bool.booleanValue() : false) ?
                -1 : ((ThemeRepository)this.searchConfig).getSelectedThemeConfig().getKeyboardTextColor();
    }

    /** The widget's shape: drawn over its background (the gradient above). */
    public final android.graphics.drawable.Drawable getShape() {
        return background;
    }

    /** The widget's text colour (white in dark mode, else the keyboard theme's text colour). */
    public final int primaryText() {
        return resolveTextColor();
    }

    /** Dark mode, as the keyboard last broadcast it (SearchStateReceiver). */
    public final boolean isDark() {
        Boolean dark = this.preferences.darkMode.get();
        return dark != null && dark.booleanValue();
    }

    /** Black in dark mode, else the selected keyboard theme's background colour. */
    public final int background() {
        return isDark() ? android.graphics.Color.BLACK
                : ((ThemeRepository) this.searchConfig).getSelectedThemeConfig().getKeyboardBackgroundColor();
    }
}
