package com.qualeren.keyboard.inputmethod.keyboard.internal;

import android.content.Context;
import android.graphics.Paint;

import androidx.core.content.ContextCompat;

import com.redraw.keyboard.theme.free2017goldkeyboard.R;

/** Colours and text sizes used to draw keys; reset() reads them again, after a theme change. */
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

    public void reset() {
        mKeyColor = ContextCompat.getColor(mContext, R.color.typing_key_background);
        mFunctionalKeyColor = ContextCompat.getColor(mContext, R.color.typing_functional_key_background);
        mTextColor = ContextCompat.getColor(mContext, R.color.typing_key_text);
    }

    public Paint createTextPaint() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(mTextColor);
        paint.setTextAlign(Paint.Align.CENTER);
        return paint;
    }
}
