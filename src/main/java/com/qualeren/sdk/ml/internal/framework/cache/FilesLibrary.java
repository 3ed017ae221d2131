/*
 * Base for components that schedule asset downloads. It holds the Android Context that subclasses
 * need, and VersionedAsset calls enqueueDownload from its constructor.
 */
package com.qualeren.sdk.ml.internal.framework.cache;

import android.content.Context;

public abstract class FilesLibrary {

  public final Context context;

  public FilesLibrary(Context context) {
    this.context = context;
  }

  public abstract void enqueueDownload(String modelName, String assetUrl, String fileName);
}
