package com.qualeren.keyboard.inputmethod.latin;

import android.content.Context;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.view.inputmethod.InputMethodSubtype;

import com.qualeren.keyboard.inputmethod.latin.utils.AdditionalSubtypeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * This keyboard's subtypes (languages) as the system knows them: all of them, the enabled ones and
 * the current one. When the system does not list this keyboard (it is not installed as an input
 * method, as under tests), the subtype of method.xml (en_US) stands for all three.
 */
public final class RichInputMethodManager {
    public static final RichInputMethodManager instance = new RichInputMethodManager();

    private static final InputMethodSubtype DEFAULT_SUBTYPE = new InputMethodSubtype.InputMethodSubtypeBuilder()
            .setSubtypeLocale("en_US")
            .setLanguageTag("en-US")
            .setSubtypeMode("keyboard")
            .build();

    private Context mContext;
    private InputMethodManager mImm;

    private RichInputMethodManager() {
    }

    public static RichInputMethodManager getInstance() {
        return instance;
    }

    public static void init(Context context) {
        instance.mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        instance.mImm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public void ensureInitialized() {
        if (mContext == null) {
            throw new IllegalStateException("RichInputMethodManager.init was not called");
        }
    }

    private InputMethodInfo getInputMethodInfoOfThisIme() {
        if (mImm == null) {
            return null;
        }
        for (InputMethodInfo info : mImm.getInputMethodList()) {
            if (info.getPackageName().equals(mContext.getPackageName())) {
                return info;
            }
        }
        return null;
    }

    public List<InputMethodSubtype> getAllSubtypes() {
        ArrayList<InputMethodSubtype> subtypes = new ArrayList<>();
        InputMethodInfo info = getInputMethodInfoOfThisIme();
        if (info != null) {
            for (int i = 0; i < info.getSubtypeCount(); i++) {
                subtypes.add(info.getSubtypeAt(i));
            }
        }
        if (subtypes.isEmpty()) {
            subtypes.add(DEFAULT_SUBTYPE);
        }
        subtypes.addAll(AdditionalSubtypeUtils.additionalSubtypes);
        return subtypes;
    }

    public List<InputMethodSubtype> getEnabledSubtypes() {
        InputMethodInfo info = getInputMethodInfoOfThisIme();
        if (info == null) {
            ArrayList<InputMethodSubtype> subtypes = new ArrayList<>();
            subtypes.add(DEFAULT_SUBTYPE);
            return subtypes;
        }
        return new ArrayList<>(mImm.getEnabledInputMethodSubtypeList(info, true));
    }

    /**
     * Asks the system to enable exactly these subtypes of this keyboard (the languages switched on
     * in the keyboard's settings). Nothing to ask when the system does not list this keyboard.
     */
    public void setEnabledSubtypes(List<InputMethodSubtype> subtypes) {
        InputMethodInfo info = getInputMethodInfoOfThisIme();
        if (info == null) {
            return;
        }
        int[] hashCodes = new int[subtypes.size()];
        for (int i = 0; i < hashCodes.length; i++) {
            hashCodes[i] = subtypes.get(i).hashCode();
        }
        mImm.setExplicitlyEnabledInputMethodSubtypes(info.getId(), hashCodes);
    }

    public RichInputMethodSubtype getCurrentSubtype() {
        InputMethodSubtype current = mImm != null && getInputMethodInfoOfThisIme() != null
                ? mImm.getCurrentInputMethodSubtype() : null;
        if (current == null) {
            List<InputMethodSubtype> enabled = getEnabledSubtypes();
            current = enabled.isEmpty() ? DEFAULT_SUBTYPE : enabled.get(0);
        }
        return new RichInputMethodSubtype(current);
    }
}
