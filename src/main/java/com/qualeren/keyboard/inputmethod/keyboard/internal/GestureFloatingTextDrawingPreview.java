package com.qualeren.keyboard.inputmethod.keyboard.internal;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * Draws the floating preview above the key being pressed: an enlarged copy of its label on a
 * rounded plate. The text paint is made from the draw params and remade after a theme change.
 */
public final class GestureFloatingTextDrawingPreview {
    public final KeyDrawParams mDrawParams;
    public Paint mTextPaint;
    private final Paint mPlatePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String mText;
    private final RectF mPlate = new RectF();

    public GestureFloatingTextDrawingPreview(KeyDrawParams drawParams) {
        this.mDrawParams = drawParams;
        this.mTextPaint = drawParams.createTextPaint();
    }

    public void setPreviewText(String text, float centerX, float top, float width, float height) {
        mText = text;
        mPlate.set(centerX - width / 2f, top - height, centerX + width / 2f, top);
    }

    public void dismiss() {
        mText = null;
    }

    public void draw(Canvas canvas) {
        if (mText == null) {
            return;
        }
        mPlatePaint.setColor(mDrawParams.mKeyColor);
        canvas.drawRoundRect(mPlate, 12f, 12f, mPlatePaint);
        mTextPaint.setTextSize(mPlate.height() * 0.6f);
        canvas.drawText(mText, mPlate.centerX(), mPlate.centerY() - (mTextPaint.ascent() + mTextPaint.descent()) / 2f, mTextPaint);
    }
}
