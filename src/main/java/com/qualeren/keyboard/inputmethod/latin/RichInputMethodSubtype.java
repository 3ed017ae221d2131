/*
 * Wraps an InputMethodSubtype and works out its Locale once, in the constructor: from the language
 * tag when one is set, otherwise from the locale string.
 */
package com.qualeren.keyboard.inputmethod.latin;

import android.view.inputmethod.InputMethodSubtype;

import java.util.Locale;

/** A keyboard subtype with its locale as a {@link Locale}. */
public final class RichInputMethodSubtype {
    public final InputMethodSubtype mSubtype;
    private final Locale mLocale;

    public RichInputMethodSubtype(InputMethodSubtype subtype) {
        this.mSubtype = subtype;
        String tag = subtype.getLanguageTag();
        if (tag != null && !tag.isEmpty()) {
            mLocale = Locale.forLanguageTag(tag);
        } else {
            // "en_US" gives language en and country US, and "en" gives language en only.
            String[] parts = subtype.getLocale().split("_");
            mLocale = parts.length > 1 ? new Locale(parts[0], parts[1]) : new Locale(parts[0]);
        }
    }

    public Locale getLocale() {
        return mLocale;
    }
}
