/*
 * Opens the app-private "user-preferences" SharedPreferences file once, in the constructor, and
 * keeps it alongside an Analytics instance.
 */
package com.qualeren.sdk.user;

import android.content.Context;
import android.content.SharedPreferences;

import analytics.Analytics;

public final class UserStore {
  public final SharedPreferences preferences;

  public final Analytics analytics;

  public UserStore(final Context context, final Analytics analytics) {
    this.analytics = analytics;
    this.preferences = context.getSharedPreferences("user-preferences", Context.MODE_PRIVATE);
  }

}
