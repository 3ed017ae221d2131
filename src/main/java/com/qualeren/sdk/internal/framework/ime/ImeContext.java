package com.qualeren.sdk.internal.framework.ime;

import android.text.InputType;
import android.view.inputmethod.EditorInfo;

import com.qualeren.sdk.KeyboardContext;
import com.qualeren.sdk.KeyboardContextRule;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * The keyboard's current field as the SDK sees it: the last EditorInfo, the keyboard context that
 * KeyboardContextResolver picked from the rules, and the streams that publish both.
 */
public final class ImeContext {
    public EditorInfo editorInfo;
    public KeyboardContext keyboardContext = KeyboardContext.NONE.INSTANCE;
    /** Tried in order; a password field is told by its input variation, other rules are added by the app. */
    public final ArrayList<KeyboardContextRule> rules = new ArrayList<>(Arrays.asList(ImeContext::passwordRule));
    /** The contexts in which the default search channel runs. */
    public final Set<KeyboardContext> allowedContexts = new HashSet<>(Arrays.asList(
            KeyboardContext.NONE.INSTANCE, KeyboardContext.BROWSER.INSTANCE, KeyboardContext.MESSAGING.INSTANCE));
    /** The contexts quick links show in, as MochaSdk.QuickLinks.setQuickLinksEnabledInContexts sets them. */
    public Set<KeyboardContext> quickLinksContexts = new HashSet<>();
    public final PublishSubject<EditorInfo> editorInfoSubject = PublishSubject.create();
    public final PublishSubject<KeyboardContext> contextSubject = PublishSubject.create();
    public final Observable<KeyboardContext> contextChanges = contextSubject;
    public final Observable<KeyboardContext> events = contextSubject;

    public final ArrayList<KeyboardContextRule> getKeyboardContextRules() {
        return rules;
    }

    static KeyboardContext passwordRule(EditorInfo info) {
        int inputType = info.inputType;
        int variation = inputType & (InputType.TYPE_MASK_CLASS | InputType.TYPE_MASK_VARIATION);
        if (variation == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)
                || variation == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)
                || variation == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD)
                || variation == (InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD)) {
            return KeyboardContext.PASSWORD.INSTANCE;
        }
        return null;
    }
}
