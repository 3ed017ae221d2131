/*
 * Gives a view outside the keyboard the delete key's behaviour, driving the LatinIME that the
 * context is through the same press, code and release calls a key uses. Touch down deletes once,
 * then after 400 ms a runnable deletes every 50 ms and reposts itself until up or cancel removes
 * it.
 */
package com.qualeren.keyboard.inputmethod.keyboard;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.qualeren.keyboard.inputmethod.latin.LatinIME;

/**
 * Touch listener of a delete button outside the keyboard (emoji panel, abc bar): deletes one
 * character on touch and keeps deleting while the button is held.
 */
public final class DeleteKeyOnTouchListener implements View.OnTouchListener {
    private static final long REPEAT_START_DELAY_MS = 400L;
    private static final long REPEAT_INTERVAL_MS = 50L;

    public LatinIME ime;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private int mRepeatCount;
    private final Runnable mRepeat = new Runnable() {
        @Override
        public void run() {
            // Incremented before sending, so a hold of 500 ms deletes at 0, 400 and 450 ms with
            // counts 0, 1 and 2.
            mRepeatCount++;
            sendDelete();
            mHandler.postDelayed(this, REPEAT_INTERVAL_MS);
        }
    };

    public DeleteKeyOnTouchListener(Context context) {
        // With any other context ime stays null, and touches are consumed without deleting unless
        // ime is set later.
        if (context instanceof LatinIME) {
            this.ime = (LatinIME) context;
        }
    }

    private void sendDelete() {
        LatinIME latinIME = ime;
        if (latinIME != null) {
            // The third argument is true only for the touch-down delete, when the count is still
            // 0.
            latinIME.onPressKey(Key.CODE_DELETE, mRepeatCount, mRepeatCount == 0);
            latinIME.onCodeInput(Key.CODE_DELETE, -1, -1);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mRepeatCount = 0;
                sendDelete();
                mHandler.postDelayed(mRepeat, REPEAT_START_DELAY_MS);
                v.setPressed(true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mHandler.removeCallbacks(mRepeat);
                v.setPressed(false);
                if (ime != null) {
                    // The second argument is true only when the touch was cancelled.
                    ime.onReleaseKey(Key.CODE_DELETE, event.getActionMasked() == MotionEvent.ACTION_CANCEL);
                }
                return true;
            default:
                // Moves and other actions are consumed too, so the gesture stays with this
                // listener.
                return true;
        }
    }
}
