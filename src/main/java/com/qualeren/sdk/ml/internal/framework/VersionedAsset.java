/*
 * Tracks a downloaded asset against the version string saved in preferences under its name. The
 * constructor records the current version and asks the files library to schedule the download.
 * initialize re-reads the version and stores the callback's result. deinitialize runs its callback
 * and clears the flag only when the saved version has changed since that snapshot.
 */
package com.qualeren.sdk.ml.internal.framework;

import com.qualeren.sdk.ml.internal.framework.cache.FilesLibrary;
import com.qualeren.sdk.ml.internal.framework.preferences.PreferenceStore;

import java.util.Objects;

import kotlin.jvm.functions.Function0;

public abstract class VersionedAsset {

  public final String modelName;
  public final PreferenceStore preferences;
  public String storedVersion;
  public boolean initialized;

  public VersionedAsset(
      String microappName,
      String assetUrl,
      String fileName,
      FilesLibrary filesLibrary,
      PreferenceStore preferences) {
    this.modelName = microappName;
    this.preferences = preferences;
    this.storedVersion = preferences.getVersion(microappName);
    filesLibrary.enqueueDownload(microappName, assetUrl, fileName);
  }

  public boolean initialize(Function0 initializeCallback) {
    storedVersion = preferences.getVersion(modelName);
    // The callback must return a Boolean: a null result fails on unboxing, and any other type
    // fails on the cast.
    initialized = (Boolean) initializeCallback.invoke();
    return initialized;
  }

  public boolean deinitialize(Function0 deinitializeCallback) {
    // Objects.equals counts two null versions as unchanged, so nothing is torn down before any
    // version has been saved.
    boolean updated = !Objects.equals(storedVersion, preferences.getVersion(modelName));
    if (updated) {
      deinitializeCallback.invoke();
      initialized = false;
    }
    return updated;
  }
}
