package settings;

import android.content.SharedPreferences;

/**
 * The browser's search settings: the preferences that remember whether the first-use search
 * disclaimer ("search_disclaimer") was seen.
 */
public final class SearchSettings {
    public final SharedPreferences preferences;

    public SearchSettings(SharedPreferences preferences) {
        this.preferences = preferences;
    }
}
