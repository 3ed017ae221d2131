package com.qualeren.keyboard.inputmethod.keyboard.internal;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.redraw.keyboard.theme.free2017goldkeyboard.R;

import java.util.HashMap;

/**
 * Icons of the function keys, by icon name. Keys whose icon has no drawable are drawn with a glyph
 * instead. Loaded drawables are cached until the theme changes ({@link #clearCache()}).
 */
public final class KeyboardIconsSet {
    private static final HashMap<String, Drawable> sCache = new HashMap<>();

    private KeyboardIconsSet() {
    }

    public static void clearCache() {
        sCache.clear();
    }

    public static Drawable getIcon(Context context, String name) {
        if (!"delete".equals(name)) {
            return null;
        }
        Drawable icon = sCache.get(name);
        if (icon == null) {
            icon = ContextCompat.getDrawable(context, R.drawable.mocha_keyboard_theme_default_backspace);
            sCache.put(name, icon);
        }
        return icon;
    }

    /** The text drawn for an icon key that has no drawable. */
    public static String getGlyph(String name) {
        switch (name) {
            case "shift":
                return "\u21e7";
            case "delete":
                return "\u232b";
            case "enter":
                return "\u23ce";
            case "emoji":
                return "\u263a";
            case "language":
                return "\ud83c\udf10";
            default:
                return name;
        }
    }
}
