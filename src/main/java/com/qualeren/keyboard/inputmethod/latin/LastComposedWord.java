package com.qualeren.keyboard.inputmethod.latin;

/**
 * The word committed last: what was typed, and what was committed for it (the same word, or the
 * suggestion picked in its place), with the separator typed after it.
 */
public final class LastComposedWord {
    public static final LastComposedWord NOT_A_COMPOSED_WORD = new LastComposedWord("", "", "");

    public final String mTypedWord;
    public final String mCommittedWord;
    public final String mSeparatorString;

    public LastComposedWord(String typedWord, String committedWord, String separatorString) {
        this.mTypedWord = typedWord;
        this.mCommittedWord = committedWord;
        this.mSeparatorString = separatorString;
    }
}
