/*
 * Answers each question by scanning the system's enabled input methods anew on every call for one
 * whose package is this app's.
 */
package com.qualeren.keyboard.inputmethod.latin.utils;

import android.content.Context;
import android.provider.Settings;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

/** Asks the system, without caching, whether this keyboard is enabled and whether it is the current one. */
public final class UncachedInputMethodManagerUtils {
    private UncachedInputMethodManagerUtils() {
    }

    public static boolean isThisImeEnabled(Context context, InputMethodManager imm) {
        String packageName = context.getPackageName();
        for (InputMethodInfo info : imm.getEnabledInputMethodList()) {
            if (packageName.equals(info.getPackageName())) {
                return true;
            }
        }
        return false;
    }

    public static boolean isThisImeCurrent(Context context, InputMethodManager imm) {
        // This secure setting holds the id of the default input method. When it is unset, the
        // result is null, which counts as not current.
        String current = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD);
        if (current == null) {
            return false;
        }
        for (InputMethodInfo info : imm.getEnabledInputMethodList()) {
            // The id must match an enabled method of this package, so a current method from
            // another app never counts.
            if (context.getPackageName().equals(info.getPackageName()) && current.equals(info.getId())) {
                return true;
            }
        }
        return false;
    }
}
