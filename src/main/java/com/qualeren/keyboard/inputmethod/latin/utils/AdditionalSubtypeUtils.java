package com.qualeren.keyboard.inputmethod.latin.utils;

import android.view.inputmethod.InputMethodSubtype;

import java.util.ArrayList;

/** Subtypes added beside those of method.xml, and the preference key of a subtype. */
public final class AdditionalSubtypeUtils {
    public static final ArrayList<InputMethodSubtype> additionalSubtypes = new ArrayList<>();

    private AdditionalSubtypeUtils() {
    }

    /** "locale:mode", for instance "en_US:keyboard". */
    public static String toPrefSubtype(InputMethodSubtype subtype) {
        String locale = subtype.getLanguageTag();
        if (locale == null || locale.isEmpty()) {
            locale = subtype.getLocale();
        }
        return locale + ":" + subtype.getMode();
    }
}
