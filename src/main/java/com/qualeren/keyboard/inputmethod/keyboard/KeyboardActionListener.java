package com.qualeren.keyboard.inputmethod.keyboard;

/** What the keyboard view reports for a touch on a key. */
public interface KeyboardActionListener {
    void onPressKey(int primaryCode, int repeatCount, boolean isMultiTap);

    void onCodeInput(int primaryCode, int x, int y);

    void onReleaseKey(int primaryCode, boolean withSliding);
}
