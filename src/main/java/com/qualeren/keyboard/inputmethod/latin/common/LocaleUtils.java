/*
 * Holds a fixed, read-only set of right-to-left language codes. Lookups need a bare lowercase code
 * such as "ar", because a full tag like "ar-EG" is not in the set.
 */
package com.qualeren.keyboard.inputmethod.latin.common;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class LocaleUtils {
    /** Language codes written right to left. */
    public static final Set<String> RTL_LANGUAGES = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(
            "ar", "fa", "he", "iw", "ur", "ps", "sd", "ug", "yi", "ckb", "dv")));

    private LocaleUtils() {
    }
}
