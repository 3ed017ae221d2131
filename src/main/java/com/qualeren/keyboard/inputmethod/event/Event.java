package com.qualeren.keyboard.inputmethod.event;

/**
 * One input event of the soft keyboard: the key code of the key (negative for function keys such
 * as shift or delete) and the code point it types (or {@link #NOT_A_CODE_POINT}).
 */
public final class Event {
    public static final int NOT_A_CODE_POINT = -1;

    public final int mKeyCode;
    public final int mCodePoint;

    public Event(int keyCode, int codePoint) {
        this.mKeyCode = keyCode;
        this.mCodePoint = codePoint;
    }

    /** A key of the soft keyboard: letters carry their code point, function keys only their code. */
    public static Event createSoftwareKeypressEvent(int keyCode) {
        return new Event(keyCode, keyCode > 0 ? keyCode : NOT_A_CODE_POINT);
    }

    public boolean isFunctionalKeyEvent() {
        return mCodePoint == NOT_A_CODE_POINT;
    }
}
