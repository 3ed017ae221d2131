package com.qualeren.sdk.internal.framework.data;

import com.qualeren.sdk.internal.framework.api.response.ApiClientConfig;

import java.io.IOException;

/**
 * Reads the client config that the config sync stores in the SDK preferences (JSON of
 * ApiClientConfig under {@link #KEY}). Until a config has been synced, an empty config (every part
 * null) stands.
 */
public final class ClientConfigLoader {
    /** The preferences key of the stored config JSON (SyncDataType.CONFIG's key). */
    public static final String KEY = "client_config";

    public final AppPreferences preferences;
    public final String clientKey;
    public final ApiKeyStore apiKeyStore;

    private String loadedJson;
    private ApiClientConfig config;

    public ClientConfigLoader(AppPreferences preferences, String clientKey, ApiKeyStore apiKeyStore) {
        this.preferences = preferences;
        this.clientKey = clientKey;
        this.apiKeyStore = apiKeyStore;
    }

    /** The current config; parsed again only when the stored JSON has changed (or was removed). */
    public final synchronized ApiClientConfig getConfig() {
        String json = preferences.getString(KEY);
        if (config == null || !java.util.Objects.equals(json, loadedJson)) {
            ApiClientConfig parsed = null;
            if (json != null) {
                try {
                    parsed = preferences.moshi.adapter(ApiClientConfig.class).fromJson(json);
                } catch (IOException | RuntimeException e) {
                    parsed = null;
                }
            }
            config = parsed != null ? parsed : new ApiClientConfig();
            loadedJson = json;
        }
        return config;
    }
}
