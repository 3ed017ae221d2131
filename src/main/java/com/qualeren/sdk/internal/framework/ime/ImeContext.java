package com.qualeren.sdk.internal.framework.ime;

import android.text.InputType;
import android.view.inputmethod.EditorInfo;

import com.qualeren.sdk.KeyboardContext;
import com.qualeren.sdk.KeyboardContextRule;
import com.qualeren.sdk.internal.ExcludedApps;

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
    /**
     * Tried in order: a password field by its input variation, an incognito field by its flag, a
     * browser by its package, a messaging field by its short-message variation; rules the app adds
     * (MochaSdk.Search.addKeyboardContextRule) come after these.
     */
    public final ArrayList<KeyboardContextRule> rules = new ArrayList<>(Arrays.asList(
            ImeContext::passwordRule, ImeContext::incognitoRule, ImeContext::browserRule, ImeContext::messagingRule));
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

    /** A field that asks for no personalised learning, as a browser's private tab does. */
    static KeyboardContext incognitoRule(EditorInfo info) {
        return (info.imeOptions & EditorInfo.IME_FLAG_NO_PERSONALIZED_LEARNING) != 0 ? KeyboardContext.INCOGNITO.INSTANCE : null;
    }

    static KeyboardContext browserRule(EditorInfo info) {
        return ExcludedApps.browserPackages.contains(info.packageName) ? KeyboardContext.BROWSER.INSTANCE : null;
    }

    static KeyboardContext messagingRule(EditorInfo info) {
        int variation = info.inputType & (InputType.TYPE_MASK_CLASS | InputType.TYPE_MASK_VARIATION);
        return variation == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_SHORT_MESSAGE) ? KeyboardContext.MESSAGING.INSTANCE : null;
    }
}
