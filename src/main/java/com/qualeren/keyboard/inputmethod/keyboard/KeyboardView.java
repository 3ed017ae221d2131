/*
 * Measures itself to a keyboard height dimension plus the user's height offset, builds a Keyboard
 * layout whenever its size or type changes, and on each draw paints every key, then the gesture
 * floating text preview on top. Both setKeyboardType and onSizeChanged go through rebuildKeyboard,
 * which does nothing until the view has a positive size, so a type set before layout takes effect
 * at the first onSizeChanged. mInvalidateAllKeys and mInvalidatedKeys record what was asked to be
 * redrawn; onDraw clears both.
 */
package com.qualeren.keyboard.inputmethod.keyboard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.qualeren.keyboard.inputmethod.keyboard.internal.GestureFloatingTextDrawingPreview;
import com.qualeren.keyboard.inputmethod.keyboard.internal.KeyDrawParams;
import com.qualeren.keyboard.inputmethod.keyboard.internal.KeyboardBackground;
import com.qualeren.keyboard.inputmethod.keyboard.internal.KeyboardIconsSet;
import com.qualeren.keyboard.inputmethod.latin.settings.Settings;
import com.redraw.keyboard.theme.free2017goldkeyboard.R;

import java.util.HashSet;

/**
 * Draws a {@link Keyboard}: every key as a rounded plate with its label or icon. The layout is
 * built for the keyboard type set with {@link #setKeyboardType(int)} at the view's current size.
 */
public class KeyboardView extends View {
    public final KeyDrawParams mKeyDrawParams;
    public final HashSet<Key> mInvalidatedKeys = new HashSet<>();
    public boolean mInvalidateAllKeys = true;
    public final KeyboardBackground mKeyboardBackground = new KeyboardBackground();
    public final GestureFloatingTextDrawingPreview mGestureFloatingTextDrawingPreview;
    private Keyboard mKeyboard;
    private int mKeyboardType = KeyboardId.ELEMENT_ALPHABET;
    private final Paint mKeyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect mPlate = new Rect();

    public KeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mKeyDrawParams = new KeyDrawParams(context);
        mGestureFloatingTextDrawingPreview = new GestureFloatingTextDrawingPreview(mKeyDrawParams);
    }

    public Keyboard getKeyboard() {
        return mKeyboard;
    }

    public void setKeyboardType(int type) {
        mKeyboardType = type;
        rebuildKeyboard(getWidth(), getHeight());
    }

    private void rebuildKeyboard(int width, int height) {
        // Before the first layout the size is 0, and building then would give keys of no size.
        if (width <= 0 || height <= 0) {
            return;
        }
        mKeyboard = Keyboard.build(mKeyboardType, width, height);
        // A new layout makes any per-key list stale, so a full redraw is flagged.
        mInvalidateAllKeys = true;
        invalidate();
    }

    public void invalidateKey(Key key) {
        // While a full redraw is pending, single keys are not tracked, since onDraw draws them all
        // anyway.
        if (mInvalidateAllKeys || key == null) {
            return;
        }
        mInvalidatedKeys.add(key);
        invalidate(key.bounds);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is taken as offered whatever the spec mode; height ignores its spec.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // An offset of -20 dp at density 2.0 is -40 px, so with a 600 px base the height is 560;
        // the max keeps a large negative offset from giving a negative height.
        int offset = Math.round(Settings.getInstance().getCurrent().mKeyboardHeightOffsetDp * getResources().getDisplayMetrics().density);
        int height = Math.max(0, getResources().getDimensionPixelSize(R.dimen.typing_keyboard_height) + offset);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The background is recreated at the new size before the keys are rebuilt.
        setBackground(mKeyboardBackground.createDrawable(getResources(), w, h));
        rebuildKeyboard(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Keyboard keyboard = mKeyboard;
        if (keyboard != null) {
            for (Key key : keyboard.keys) {
                drawKey(canvas, key);
            }
        }
        mInvalidatedKeys.clear();
        mInvalidateAllKeys = false;
        mGestureFloatingTextDrawingPreview.draw(canvas);
    }

    private void drawKey(Canvas canvas, Key key) {
        // Inset scales with key height but is at least 2 px: a 160 px key gets 10, a 24 px key
        // gets 2; the corner radius is twice the inset.
        int inset = Math.max(2, key.bounds.height() / 16);
        mPlate.set(key.bounds);
        mPlate.inset(inset, inset);
        int color = key.isFunctional() ? mKeyDrawParams.mFunctionalKeyColor : mKeyDrawParams.mKeyColor;
        // An active key is drawn in the functional colour of the other kind, so it stands out.
        if (key.active) {
            color = key.isFunctional() ? mKeyDrawParams.mKeyColor : mKeyDrawParams.mFunctionalKeyColor;
        }
        mKeyPaint.setColor(color);
        canvas.drawRoundRect(mPlate.left, mPlate.top, mPlate.right, mPlate.bottom, inset * 2f, inset * 2f, mKeyPaint);
        if (key.iconName != null) {
            Drawable icon = KeyboardIconsSet.getIcon(getContext(), key.iconName);
            if (icon != null) {
                // The icon is a square half the plate height, centred on the plate.
                int size = mPlate.height() / 2;
                icon.setBounds(mPlate.centerX() - size / 2, mPlate.centerY() - size / 2,
                        mPlate.centerX() + size / 2, mPlate.centerY() + size / 2);
                icon.setTint(mKeyDrawParams.mTextColor);
                icon.draw(canvas);
                // A key whose icon drawable is found shows only the icon; when none is found, the
                // glyph for its icon name is drawn as text instead.
                return;
            }
        }
        String text = key.label != null ? key.label : KeyboardIconsSet.getGlyph(key.iconName);
        Paint textPaint = mGestureFloatingTextDrawingPreview.mTextPaint;
        textPaint.setColor(mKeyDrawParams.mTextColor);
        // Text size follows the plate height, so labels scale with the keyboard height.
        textPaint.setTextSize(mPlate.height() * mKeyDrawParams.mLabelRatio);
        // Moving the baseline by half of ascent plus descent puts the text's vertical middle on
        // the plate centre.
        canvas.drawText(text, mPlate.exactCenterX(),
                mPlate.exactCenterY() - (textPaint.ascent() + textPaint.descent()) / 2f, textPaint);
    }
}
