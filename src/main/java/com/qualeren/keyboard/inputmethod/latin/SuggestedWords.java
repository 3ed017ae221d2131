package com.qualeren.keyboard.inputmethod.latin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * What the suggestion strip shows: the word being typed (first in the list while a word is typed,
 * as {@code MochaIME.interceptSuggestedWords} expects), the words offered for it, and the emoji
 * suggestions that the service above adds ({@code mEmojiSuggestions}, shown first).
 */
public final class SuggestedWords {
    public static final SuggestedWords EMPTY = new SuggestedWords(null, Collections.<SuggestedWordInfo>emptyList());

    public final SuggestedWordInfo mTypedWordInfo;
    public final List<SuggestedWordInfo> mSuggestedWordInfoList;
    public List<SuggestedWordInfo> mEmojiSuggestions;

    public SuggestedWords(SuggestedWordInfo typedWordInfo, List<SuggestedWordInfo> suggestedWordInfoList) {
        this.mTypedWordInfo = typedWordInfo;
        this.mSuggestedWordInfoList = suggestedWordInfoList;
    }

    public boolean isEmpty() {
        return mSuggestedWordInfoList.isEmpty();
    }

    public int size() {
        return mSuggestedWordInfoList.size();
    }

    /** The emoji suggestions first, then the words offered (not the typed word), as the strip lays them out. */
    public List<SuggestedWordInfo> getStripItems() {
        ArrayList<SuggestedWordInfo> items = new ArrayList<>();
        if (mEmojiSuggestions != null) {
            items.addAll(mEmojiSuggestions);
        }
        for (SuggestedWordInfo info : mSuggestedWordInfoList) {
            if (info != mTypedWordInfo) {
                items.add(info);
            }
        }
        return items;
    }
}
