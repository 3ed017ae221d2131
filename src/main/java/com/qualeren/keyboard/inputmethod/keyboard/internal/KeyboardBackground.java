package com.qualeren.keyboard.inputmethod.keyboard.internal;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import app.theme.BackgroundStyles;
import app.theme.KeyStyles;

import db.SdkHolder;

import theme.KeyboardThemesRepository;

/**
 * Makes the drawable behind the keys, sized to the keyboard view: the selected theme's keyboard
 * background (its image over its background colour, KeyStyles.keyboardBackground).
 */
public final class KeyboardBackground {
    public Drawable createDrawable(Resources resources, int width, int height) {
        KeyboardThemesRepository themes = SdkHolder.privateInstance.themesRepository();
        Drawable drawable = new KeyStyles(SdkHolder.privateInstance.context, themes, new BackgroundStyles(themes))
                .keyboardBackground(resources, width, height);
        drawable.setBounds(0, 0, width, height);
        return drawable;
    }
}
