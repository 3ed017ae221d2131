/*
 * Routes touches on the keyboard view to a KeyboardActionListener. A touch down finds the key
 * under the finger, keeps it in mPressedKey and reports a press. The up or cancel that follows
 * then reports on that same key. The label preview shown on press is dismissed and the view
 * redrawn on up or cancel. Until setKeyboardActionListener is called, touches do nothing.
 */
package com.qualeren.keyboard.inputmethod.keyboard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import analytics.KeyboardAnalytics;

/**
 * The keyboard view of the input view: draws the keyboard and turns a touch on a key into a
 * press, the key's code and a release for the {@link KeyboardActionListener}.
 */
public class MainKeyboardView extends KeyboardView {
    private KeyboardActionListener mListener;
    private KeyboardAnalytics mKeyboardAnalytics;
    private Key mPressedKey;

    public MainKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setKeyboardActionListener(KeyboardActionListener listener) {
        mListener = listener;
    }

    public void setKeyboardAnalytics(KeyboardAnalytics keyboardAnalytics) {
        mKeyboardAnalytics = keyboardAnalytics;
    }

    /** This keyboard has no long-press panel of more keys, so none is ever showing. */
    public boolean isShowingMoreKeysPanel() {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Keyboard keyboard = getKeyboard();
        // Returning false on a down tells Android that the view wants none of the rest of this
        // gesture.
        if (keyboard == null || mListener == null) {
            return false;
        }
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                Key key = keyboard.detectKey(x, y);
                mPressedKey = key;
                if (key != null) {
                    mListener.onPressKey(key.code, 0, true);
                    // Functional keys and space get no preview. For other keys the plate is
                    // centred on the key, 1.4 times its width and as tall as the key, and sits
                    // just above the key's top edge. For example, a 100-px key gets a 140-px
                    // plate.
                    if (!key.isFunctional() && key.code != Key.CODE_SPACE) {
                        mGestureFloatingTextDrawingPreview.setPreviewText(key.label,
                                key.bounds.exactCenterX(), key.bounds.top, key.bounds.width() * 1.4f,
                                key.bounds.height());
                    }
                    invalidate();
                }
                return true;
            }
            case MotionEvent.ACTION_UP: {
                // This is the key found on the down, not the key under the finger now, so sliding
                // off a key still types it.
                Key key = mPressedKey;
                mPressedKey = null;
                mGestureFloatingTextDrawingPreview.dismiss();
                invalidate();
                if (key != null) {
                    mListener.onCodeInput(key.code, x, y);
                    mListener.onReleaseKey(key.code, false);
                }
                return true;
            }
            case MotionEvent.ACTION_CANCEL: {
                Key key = mPressedKey;
                mPressedKey = null;
                mGestureFloatingTextDrawingPreview.dismiss();
                invalidate();
                if (key != null) {
                    // A cancel releases the key with withSliding true and never inputs its code.
                    mListener.onReleaseKey(key.code, true);
                }
                return true;
            }
            default:
                return true;
        }
    }
}
