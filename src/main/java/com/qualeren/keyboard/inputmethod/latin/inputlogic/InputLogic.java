package com.qualeren.keyboard.inputmethod.latin.inputlogic;

import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import com.qualeren.keyboard.inputmethod.event.Event;
import com.qualeren.keyboard.inputmethod.keyboard.Key;
import com.qualeren.keyboard.inputmethod.latin.Dictionary;
import com.qualeren.keyboard.inputmethod.latin.LastComposedWord;
import com.qualeren.keyboard.inputmethod.latin.SuggestedWordInfo;
import com.qualeren.keyboard.inputmethod.latin.SuggestedWords;
import com.qualeren.keyboard.inputmethod.latin.settings.Settings;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns key codes into edits of the field. Letters build the word being typed as composing text;
 * a separator (space, punctuation) commits that word and then itself; delete removes the last
 * letter of the word, or else the character before the cursor; enter runs the field's action or
 * types a new line.
 */
public final class InputLogic {

    public LastComposedWord mLastComposedWord = LastComposedWord.NOT_A_COMPOSED_WORD;
    private final StringBuilder mTypedWord = new StringBuilder();

    public void startInput() {
        mTypedWord.setLength(0);
        mLastComposedWord = LastComposedWord.NOT_A_COMPOSED_WORD;
    }

    public boolean isComposingWord() {
        return mTypedWord.length() > 0;
    }

    /** Leaves the word being typed in the field as it is and forgets it. */
    public void finishComposing(InputConnection ic) {
        if (isComposingWord() && ic != null) {
            ic.finishComposingText();
        }
        mTypedWord.setLength(0);
    }

    /** Returns true when the text changed, so the suggestions must be worked out again. */
    public boolean onCodeInput(Event event, EditorInfo editorInfo, InputConnection ic) {
        if (ic == null) {
            return false;
        }
        int code = event.mKeyCode;
        if (code == Key.CODE_DELETE) {
            handleBackspace(ic);
            return true;
        }
        if (code == Key.CODE_ENTER) {
            commitTyped(ic, "");
            int action = getEnterAction(editorInfo);
            if (action > EditorInfo.IME_ACTION_NONE) {
                ic.performEditorAction(action);
            } else {
                ic.commitText("\n", 1);
            }
            return true;
        }
        if (event.isFunctionalKeyEvent()) {
            return false;
        }
        int codePoint = event.mCodePoint;
        // Apostrophes and digits inside a word belong to the word ("don't", "mp3").
        if (Character.isLetter(codePoint)
                || (isComposingWord() && (codePoint == '\'' || Character.isDigit(codePoint)))) {
            mTypedWord.appendCodePoint(codePoint);
            ic.setComposingText(mTypedWord, 1);
        } else {
            commitTyped(ic, new String(Character.toChars(codePoint)));
            ic.commitText(new String(Character.toChars(codePoint)), 1);
        }
        return true;
    }

    private static int getEnterAction(EditorInfo editorInfo) {
        if (editorInfo == null || (editorInfo.imeOptions & EditorInfo.IME_FLAG_NO_ENTER_ACTION) != 0) {
            return EditorInfo.IME_ACTION_NONE;
        }
        return editorInfo.imeOptions & EditorInfo.IME_MASK_ACTION;
    }

    private void commitTyped(InputConnection ic, String separator) {
        if (!isComposingWord()) {
            return;
        }
        String typed = mTypedWord.toString();
        ic.commitText(typed, 1);
        mLastComposedWord = new LastComposedWord(typed, typed, separator);
        mTypedWord.setLength(0);
    }

    private void handleBackspace(InputConnection ic) {
        if (isComposingWord()) {
            int last = mTypedWord.offsetByCodePoints(mTypedWord.length(), -1);
            mTypedWord.setLength(last);
            ic.setComposingText(mTypedWord, 1);
            if (!isComposingWord()) {
                ic.finishComposingText();
            }
            return;
        }
        CharSequence selected = ic.getSelectedText(0);
        if (!TextUtils.isEmpty(selected)) {
            ic.commitText("", 1);
            return;
        }
        CharSequence before = ic.getTextBeforeCursor(2, 0);
        if (TextUtils.isEmpty(before)) {
            return;
        }
        // A character outside the basic plane (most emoji) takes two chars.
        int length = before.length() == 2 && Character.isSurrogatePair(before.charAt(0), before.charAt(1)) ? 2 : 1;
        ic.deleteSurroundingText(length, 0);
    }

    /** Replaces the word being typed with the picked suggestion; a word gets a space after it. */
    public void onPickSuggestionManually(SuggestedWordInfo info, InputConnection ic) {
        if (ic == null) {
            return;
        }
        String typed = mTypedWord.toString();
        String separator = info.isEmoji() ? "" : " ";
        ic.commitText(info.mWord, 1);
        if (!separator.isEmpty()) {
            ic.commitText(separator, 1);
        }
        mLastComposedWord = new LastComposedWord(typed, info.mWord, separator);
        mTypedWord.setLength(0);
    }

    /**
     * The word being typed first, then the words of the dictionary for it (the most frequent ones
     * when none is typed).
     */
    public SuggestedWords getSuggestedWords(Dictionary dictionary) {
        String typed = mTypedWord.toString();
        SuggestedWordInfo typedInfo = typed.isEmpty() ? null
                : new SuggestedWordInfo(typed, "", Integer.MAX_VALUE, SuggestedWordInfo.KIND_TYPED, Dictionary.DICTIONARY_HARDCODED, -1, -1);
        List<SuggestedWordInfo> infos = new ArrayList<>();
        if (typedInfo != null) {
            infos.add(typedInfo);
        }
        if (dictionary != null) {
            int count = Settings.getInstance().getCurrent().mSuggestionCount;
            List<String> words = dictionary.getSuggestions(typed, count);
            for (int i = 0; i < words.size(); i++) {
                infos.add(new SuggestedWordInfo(words.get(i), mLastComposedWord.mCommittedWord, count - i,
                        SuggestedWordInfo.KIND_COMPLETION, dictionary, -1, -1));
            }
        }
        return new SuggestedWords(typedInfo, infos);
    }
}
