package com.qualeren.sdk.internal.framework.data;

import android.content.Context;

/**
 * The API key the SDK was started with (the campaign id of MochaSdkConfig), kept in the SDK
 * preferences. {@link #lastApiKey} is the key stored by the previous start, so a changed key can
 * reset the synced data.
 */
public final class ApiKeyStore {
    public static final String KEY = "api_key";

    public final Context context;
    public final AppPreferences preferences;
    public final String lastApiKey;
    private String apiKey;

    public ApiKeyStore(Context context, AppPreferences preferences) {
        this.context = context;
        this.preferences = preferences;
        this.lastApiKey = preferences.getString(KEY);
        this.apiKey = lastApiKey;
    }

    public final String apiKey() {
        return apiKey;
    }

    /** Records the key of this start; lastApiKey keeps the one stored before. */
    public final void setApiKey(String apiKey) {
        this.apiKey = apiKey;
        preferences.putString(KEY, apiKey);
    }
}
