package com.qualeren.keyboard.inputmethod.latin;

import android.content.res.Configuration;
import android.inputmethodservice.InputMethodService;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import com.qualeren.keyboard.inputmethod.event.Event;
import com.qualeren.keyboard.inputmethod.keyboard.Key;
import com.qualeren.keyboard.inputmethod.keyboard.KeyboardActionListener;
import com.qualeren.keyboard.inputmethod.keyboard.KeyboardId;
import com.qualeren.keyboard.inputmethod.keyboard.MainKeyboardView;
import com.qualeren.keyboard.inputmethod.keyboard.internal.KeyboardIconsSet;
import com.qualeren.keyboard.inputmethod.latin.inputlogic.InputLogic;
import com.qualeren.keyboard.inputmethod.latin.settings.Settings;
import com.qualeren.keyboard.inputmethod.latin.settings.SettingsValues;
import com.qualeren.keyboard.inputmethod.latin.suggestions.SuggestionStripView;
import com.redraw.keyboard.theme.free2017goldkeyboard.R;

/**
 * The input method service of the keyboard: shows the input view (keyboard and strip), turns the
 * keys into edits of the field through {@link InputLogic}, and offers words from the app's word
 * list in the suggestion strip. Subclasses hook in through {@link #onEvent(Event)},
 * {@link #interceptSuggestedWords(SuggestedWords)} and
 * {@link #interceptPickedSuggestedWordInfo(SuggestedWordInfo)}.
 */
public class LatinIME extends InputMethodService implements KeyboardActionListener, SuggestionStripView.Listener {
    public final Settings mSettings = Settings.getInstance();
    public final InputLogic mInputLogic = new InputLogic();
    public final Handler mHandler = new Handler(Looper.getMainLooper());
    private Dictionary mDictionary;
    private View mInputView;
    private MainKeyboardView mMainKeyboardView;
    private int mKeyboardType = KeyboardId.ELEMENT_ALPHABET;

    @Override
    public void onCreate() {
        super.onCreate();
        RichInputMethodManager.init(this);
        mSettings.loadSettings(this, null);
        mDictionary = Dictionary.loadWordList(this);
    }

    @Override
    public View onCreateInputView() {
        return getLayoutInflater().inflate(R.layout.typing_input_view, null);
    }

    @Override
    public void setInputView(View view) {
        super.setInputView(view);
        mInputView = view;
        mMainKeyboardView = view.findViewById(R.id.keyboard_view);
        mMainKeyboardView.setKeyboardActionListener(this);
        mMainKeyboardView.setKeyboardType(mKeyboardType);
    }

    @Override
    public void onStartInputView(EditorInfo editorInfo, boolean restarting) {
        super.onStartInputView(editorInfo, restarting);
        startInput(editorInfo);
    }

    private void startInput(EditorInfo editorInfo) {
        mSettings.loadSettings(this, editorInfo);
        mInputLogic.startInput();
        int inputClass = editorInfo != null ? editorInfo.inputType & InputType.TYPE_MASK_CLASS : InputType.TYPE_CLASS_TEXT;
        boolean symbols = inputClass == InputType.TYPE_CLASS_NUMBER || inputClass == InputType.TYPE_CLASS_PHONE
                || inputClass == InputType.TYPE_CLASS_DATETIME;
        setKeyboardType(symbols ? KeyboardId.ELEMENT_SYMBOLS : KeyboardId.ELEMENT_ALPHABET);
        updateSuggestionStrip();
    }

    @Override
    public void onFinishInputView(boolean finishingInput) {
        super.onFinishInputView(finishingInput);
        mInputLogic.finishComposing(getCurrentInputConnection());
    }

    @Override
    public void onUpdateSelection(int oldSelStart, int oldSelEnd, int newSelStart, int newSelEnd,
                                  int candidatesStart, int candidatesEnd) {
        super.onUpdateSelection(oldSelStart, oldSelEnd, newSelStart, newSelEnd, candidatesStart, candidatesEnd);
        // The cursor left the word being typed (a tap elsewhere, a selection): the word stays as
        // it is in the field and typing starts a new one.
        if (mInputLogic.isComposingWord() && (newSelStart != newSelEnd || newSelEnd != candidatesEnd)) {
            mInputLogic.finishComposing(getCurrentInputConnection());
            updateSuggestionStrip();
        }
    }

    private void setKeyboardType(int type) {
        mKeyboardType = type;
        if (mMainKeyboardView != null) {
            mMainKeyboardView.setKeyboardType(type);
        }
    }

    /** With a hardware keyboard in use the soft keys are not needed. */
    public boolean isImeSuppressedByHardwareKeyboard() {
        Configuration configuration = getResources().getConfiguration();
        return configuration.keyboard != Configuration.KEYBOARD_NOKEYS
                && configuration.hardKeyboardHidden == Configuration.HARDKEYBOARDHIDDEN_NO;
    }

    // KeyboardActionListener

    /** A key went down. The base keyboard gives no feedback of its own. */
    @Override
    public void onPressKey(int primaryCode, int repeatCount, boolean isMultiTap) {
    }

    @Override
    public void onCodeInput(int primaryCode, int x, int y) {
        onEvent(Event.createSoftwareKeypressEvent(primaryCode));
    }

    /** A key went up. The base keyboard does nothing more. */
    @Override
    public void onReleaseKey(int primaryCode, boolean withSliding) {
    }

    /** Handles one key: keyboard switches here, edits of the field in {@link InputLogic}. */
    public void onEvent(Event event) {
        switch (event.mKeyCode) {
            case Key.CODE_SHIFT:
                setKeyboardType(mKeyboardType == KeyboardId.ELEMENT_ALPHABET
                        ? KeyboardId.ELEMENT_ALPHABET_SHIFTED : KeyboardId.ELEMENT_ALPHABET);
                return;
            case Key.CODE_SWITCH_ALPHA_SYMBOL:
                setKeyboardType(mKeyboardType == KeyboardId.ELEMENT_SYMBOLS
                        ? KeyboardId.ELEMENT_ALPHABET : KeyboardId.ELEMENT_SYMBOLS);
                return;
            case Key.CODE_LANGUAGE_SWITCH:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    switchToNextInputMethod(false);
                }
                return;
            case Key.CODE_EMOJI:
                // The emoji panel belongs to the service above this engine.
                return;
            default:
                break;
        }
        InputConnection ic = getCurrentInputConnection();
        if (mInputLogic.onCodeInput(event, getCurrentInputEditorInfo(), ic)) {
            // Shift holds for one letter.
            if (mKeyboardType == KeyboardId.ELEMENT_ALPHABET_SHIFTED && !event.isFunctionalKeyEvent()) {
                setKeyboardType(KeyboardId.ELEMENT_ALPHABET);
            }
            updateSuggestionStrip();
        }
    }

    /** A new connection took over the field (or the system one came back): start input on it. */
    public void onReplaceInputConnection() {
        startInput(getCurrentInputEditorInfo());
    }

    /** The replacing connection is gone; its word being typed is forgotten with it. */
    public void onRestoreInputConnection() {
        mInputLogic.startInput();
    }

    /** Gesture typing is not offered by this keyboard, so no batch input ever starts. */
    public void onStartBatchInput() {
    }

    /** The theme changed: keys, icons and strip are drawn again with the new colours. */
    public void onKeyboardThemeChanged() {
        KeyboardIconsSet.clearCache();
        if (mMainKeyboardView != null) {
            mMainKeyboardView.mKeyDrawParams.reset();
            mMainKeyboardView.mInvalidateAllKeys = true;
            mMainKeyboardView.invalidate();
        }
        SuggestionStripView strip = findSuggestionStripView(mInputView);
        if (strip != null) {
            strip.updateTheme();
        }
    }

    // Suggestions

    private void updateSuggestionStrip() {
        SettingsValues settingsValues = mSettings.getCurrent();
        if (!settingsValues.isSuggestionStripVisible()) {
            return;
        }
        showSuggestionStrip(interceptSuggestedWords(mInputLogic.getSuggestedWords(mDictionary)));
    }

    /** Lets a subclass add to the words before they are shown. */
    public SuggestedWords interceptSuggestedWords(SuggestedWords suggestedWords) {
        return suggestedWords;
    }

    /** Lets a subclass see (or change) a picked suggestion before it is committed. */
    public SuggestedWordInfo interceptPickedSuggestedWordInfo(SuggestedWordInfo suggestionInfo) {
        return suggestionInfo;
    }

    public void showSuggestionStrip(SuggestedWords suggestedWords) {
        SuggestionStripView strip = findSuggestionStripView(mInputView);
        if (strip != null) {
            strip.setSuggestions(suggestedWords, this);
        }
    }

    @Override
    public void pickSuggestionManually(SuggestedWordInfo info) {
        SuggestedWordInfo picked = interceptPickedSuggestedWordInfo(info);
        mInputLogic.onPickSuggestionManually(picked, getCurrentInputConnection());
        updateSuggestionStrip();
    }

    private static SuggestionStripView findSuggestionStripView(View view) {
        if (view instanceof SuggestionStripView) {
            return (SuggestionStripView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                SuggestionStripView found = findSuggestionStripView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
