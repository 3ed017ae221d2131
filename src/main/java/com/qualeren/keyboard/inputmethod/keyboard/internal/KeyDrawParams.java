package com.qualeren.keyboard.inputmethod.keyboard.internal;

import android.content.Context;
import android.graphics.Paint;

import db.SdkHolder;

import theme.ThemeResources;

/**
 * Colours and text sizes used to draw keys, from the selected keyboard theme; reset() reads them
 * again, after a theme change.
 */
public final class KeyDrawParams {
    private final Context mContext;
    public int mKeyColor;
    public int mFunctionalKeyColor;
    public int mTextColor;
    public float mLabelRatio = 0.42f;

    public KeyDrawParams(Context context) {
        this.mContext = context;
        reset();
    }

    /**
     * The key plates and labels in the theme's key colours (kb7, kb8, as KeyStyles reads them); the
     * functional keys in its secondary elements colour (kb5, the theme zip's special-key background).
     */
    public void reset() {
        ThemeResources theme = SdkHolder.privateInstance.themesRepository().getSelectedThemeConfig();
        mKeyColor = theme.getKeyBordersBgColor();
        mFunctionalKeyColor = theme.getSecondaryElementsColor();
        mTextColor = theme.getKeyBordersTextColor();
    }

    public Paint createTextPaint() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(mTextColor);
        paint.setTextAlign(Paint.Align.CENTER);
        return paint;
    }
}
