/*
 * Builds a user-agent string once, at construction. It combines the app's package name and
 * version, the Android SDK level, the device brand and model, and the default locale's language
 * tag.
 */
package com.qualeren.sdk.ml.internal.framework.network;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.Locale;

public final class NetworkUserAgent {
  public final String userAgent;

  /**
   * getPackageInfo throws NameNotFoundException when the package lookup fails, and the constructor
   * passes that exception on to its caller.
   */
  public NetworkUserAgent(Context context) throws PackageManager.NameNotFoundException {
    PackageManager packageManager = context.getPackageManager();
    PackageInfo packageInfo =
        packageManager.getPackageInfo(context.getPackageName(), PackageManager.GET_META_DATA);
    // Example shape: "pkg/1.2 (Android; 33; brand; model; en-US) com.qualeren.sdk.ml"; versionName
    // may print as "null".
    userAgent =
        context.getPackageName()
            + '/'
            + packageInfo.versionName
            + " (Android; "
            + Build.VERSION.SDK_INT
            + "; "
            + Build.BRAND
            + "; "
            + Build.MODEL
            + "; "
            + Locale.getDefault().toLanguageTag()
            + ") com.qualeren.sdk.ml";
  }
}
