/*
 * Builds the list of SettingsSubtype entries offered by the input method manager. Each subtype the
 * manager has becomes one entry, and an entry is marked enabled when its preference key matches
 * the key of one of the enabled subtypes.
 */
package app.ime;

import android.view.inputmethod.InputMethodSubtype;

import com.qualeren.keyboard.inputmethod.latin.RichInputMethodManager;
import com.qualeren.keyboard.inputmethod.latin.common.CollectionUtils;
import com.qualeren.keyboard.inputmethod.latin.settings.ImeLanguagesProvider;
import com.qualeren.keyboard.inputmethod.latin.settings.SettingsSubtype;
import com.qualeren.keyboard.inputmethod.latin.utils.AdditionalSubtypeUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class LanguagesProvider implements ImeLanguagesProvider {

    public final SettingsManager settingsManager;

    public LanguagesProvider(SettingsManager settingsManager) {
        this.settingsManager = settingsManager;
    }

    @Override
    public final ArrayList getLanguages() {
        // Fails at once with a Kotlin null-check exception when the provider was built without a
        // settings manager.
        Intrinsics.checkNotNullParameter(this.settingsManager, "this$0");
        RichInputMethodManager richInputMethodManager = RichInputMethodManager.instance;
        // Initialisation is requested on the shared manager before either subtype list is read.
        richInputMethodManager.ensureInitialized();
        List allSubtypes = richInputMethodManager.getAllSubtypes();
        List enabledSubtypes = richInputMethodManager.getEnabledSubtypes();
        ArrayList additionalSubtypes = AdditionalSubtypeUtils.additionalSubtypes;
        ArrayList<SettingsSubtype> settingsSubtypes = new ArrayList<>();
        // Enabled subtypes are wrapped and then unwrapped again, which leaves a plain list that is
        // used only to build the lookup keys.
        for (InputMethodSubtype inputMethodSubtype : (List<InputMethodSubtype>) enabledSubtypes) {
            settingsSubtypes.add(new SettingsSubtype(inputMethodSubtype));
        }
        ArrayList<InputMethodSubtype> subtypes = new ArrayList<>();
        for (SettingsSubtype settingsSubtype : settingsSubtypes) {
            subtypes.add(settingsSubtype.subtype);
        }
        ArrayList result = new ArrayList<>();
        ArrayList keys = new ArrayList<>();
        // A null or empty enabled list leaves keys empty, so every entry in the result ends up
        // with enabled set to false.
        if (!CollectionUtils.isNullOrEmpty(subtypes)) {
            for (InputMethodSubtype inputMethodSubtype2 : subtypes) {
                keys.add(AdditionalSubtypeUtils.toPrefSubtype(inputMethodSubtype2));
            }
        }
        /* Every subtype is listed; those found among the enabled ones are flagged. */
        HashSet hashSet = new HashSet(keys);
        for (InputMethodSubtype inputMethodSubtype3 : (List<InputMethodSubtype>) allSubtypes) {
            SettingsSubtype settingsSubtype2 = new SettingsSubtype(inputMethodSubtype3);
            // Matching goes by toPrefSubtype key rather than by object identity, and duplicate
            // keys collapse in the set. For example, with all = [A, B] and enabled = [A], the
            // result is [A enabled, B not enabled].
            settingsSubtype2.enabled = hashSet.contains(AdditionalSubtypeUtils.toPrefSubtype(inputMethodSubtype3));
            result.add(settingsSubtype2);
        }
        // The result keeps the order of getAllSubtypes.
        return result;
    }
}
