/*
 * Opens the SharedPreferences file named onBoardingFinished through PrefsKt and records whether
 * the data-collection screen should be shown.
 */
package onboarding2;

import android.content.Context;
import android.content.SharedPreferences;

import s.PrefsKt;

public final class OnboardingPreferences {
    public final SharedPreferences prefs;

    public OnboardingPreferences(Context context) {
        this.prefs = PrefsKt.prefs(context, 0, "onBoardingFinished");
    }

    public final void setShowDataCollect(boolean showDataCollect) {
        // apply() updates memory at once and writes to disk in the background.
        prefs.edit().putBoolean("show_data_collect_screen", showDataCollect).apply();
    }
}
