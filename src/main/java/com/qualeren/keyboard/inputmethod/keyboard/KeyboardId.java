package com.qualeren.keyboard.inputmethod.keyboard;

/** Which layout a keyboard shows: letters, shifted letters or symbols. */
public final class KeyboardId {
    public static final int ELEMENT_ALPHABET = 0;
    public static final int ELEMENT_ALPHABET_SHIFTED = 1;
    public static final int ELEMENT_SYMBOLS = 5;

    public final int type;

    public KeyboardId(int type) {
        this.type = type;
    }

    public boolean isAlphabet() {
        return type == ELEMENT_ALPHABET || type == ELEMENT_ALPHABET_SHIFTED;
    }
}
