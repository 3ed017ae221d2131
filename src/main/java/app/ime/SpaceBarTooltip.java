/*
 * Reads, once at construction, whether the flag "space_bar_tooltip_displayed" is set in the
 * default preferences, keeping the context and languages provider alongside it.
 */
package app.ime;

import android.content.Context;
import android.content.SharedPreferences;

import com.qualeren.keyboard.inputmethod.latin.settings.ImeLanguagesProvider;

import s.PrefsKt;

import kotlin.jvm.internal.Intrinsics;

public final class SpaceBarTooltip {

    public final Context context;

    public final ImeLanguagesProvider languagesProvider;

    public final SharedPreferences preferences;

    public final boolean tooltipDisplayed;

    public SpaceBarTooltip(Context context, ImeLanguagesProvider imeLanguagesProvider) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.languagesProvider = imeLanguagesProvider;
        this.preferences = PrefsKt.defaultPrefs(context);
        // The value is read only once and a missing key counts as false. Because the field is
        // final, later writes to the stored flag are not reflected in this object.
        this.tooltipDisplayed = preferences.getBoolean("space_bar_tooltip_displayed", false);
    }
}
