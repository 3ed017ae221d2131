/*
 * Reads per-name version strings from the SharedPreferences it wraps.
 */
package com.qualeren.sdk.ml.internal.framework.preferences;

import android.content.SharedPreferences;

public final class PreferenceStore {

  public final SharedPreferences sharedPreferences;

  public PreferenceStore(SharedPreferences store) {
    this.sharedPreferences = store;
  }

  public final String getVersion(String name) {
    // For the name "maps" the key is "maps-version". The method returns null when no value is
    // stored under that key.
    String versionKey = name.concat("-version");
    return sharedPreferences.getString(versionKey, null);
  }
}
