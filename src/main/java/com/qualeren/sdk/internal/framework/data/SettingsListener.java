package com.qualeren.sdk.internal.framework.data;

/** Told the key of a changed SDK preference (see AppPreferences.changeListeners). */
public interface SettingsListener {
    void onSettingChanged(String key);
}
