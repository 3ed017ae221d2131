/*
 * Holds one entry of the suggestion strip: the word, its score, its kind and its source
 * dictionary, all final fields set once in the constructor. getWord and toString both return the
 * bare word, so an entry can be shown directly as text. isEmoji tests the kind alone.
 */
package com.qualeren.keyboard.inputmethod.latin;

/** One word of the suggestion strip, with where it came from. */
public final class SuggestedWordInfo {
    public static final int KIND_TYPED = 0;
    public static final int KIND_COMPLETION = 2;
    /** Emoji, as MochaIME adds them to the strip. */
    public static final int KIND_EMOJI = 5;

    public final String mWord;
    public final String mPrevWordsContext;
    public final int mScore;
    public final int mKind;
    public final Dictionary mSourceDict;
    public final int mIndexOfTouchPointOfSecondWord;
    public final int mAutoCommitFirstWordConfidence;

    public SuggestedWordInfo(String word, String prevWordsContext, int score, int kind, Dictionary sourceDict,
                             int indexOfTouchPointOfSecondWord, int autoCommitFirstWordConfidence) {
        this.mWord = word;
        this.mPrevWordsContext = prevWordsContext;
        this.mScore = score;
        this.mKind = kind;
        this.mSourceDict = sourceDict;
        this.mIndexOfTouchPointOfSecondWord = indexOfTouchPointOfSecondWord;
        this.mAutoCommitFirstWordConfidence = autoCommitFirstWordConfidence;
    }

    public String getWord() {
        return mWord;
    }

    /**
     * Only a kind equal to KIND_EMOJI counts; the word's characters are not checked.
     */
    public boolean isEmoji() {
        return mKind == KIND_EMOJI;
    }

    @Override
    public String toString() {
        return mWord;
    }
}
