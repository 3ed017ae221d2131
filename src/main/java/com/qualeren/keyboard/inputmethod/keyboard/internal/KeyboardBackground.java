package com.qualeren.keyboard.inputmethod.keyboard.internal;

import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.redraw.keyboard.theme.free2017goldkeyboard.R;

/** Makes the drawable behind the keys, sized to the keyboard view. */
public final class KeyboardBackground {
    public Drawable createDrawable(Resources resources, int width, int height) {
        ColorDrawable drawable = new ColorDrawable(resources.getColor(R.color.typing_keyboard_background, null));
        drawable.setBounds(0, 0, width, height);
        return drawable;
    }
}
