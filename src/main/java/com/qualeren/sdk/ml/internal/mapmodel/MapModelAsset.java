/*
 * Specializes VersionedAsset for map models by fixing the file name that is passed to the
 * download. Building one schedules its download through the given MapModelFilesLibrary.
 */
package com.qualeren.sdk.ml.internal.mapmodel;

import com.qualeren.sdk.ml.internal.framework.VersionedAsset;
import com.qualeren.sdk.ml.internal.framework.preferences.PreferenceStore;
import com.qualeren.sdk.ml.internal.mapmodel.framework.MapModelFilesLibrary;

public final class MapModelAsset extends VersionedAsset {

  public MapModelAsset(
      String modelName,
      String modelURL,
      MapModelFilesLibrary mapModelFilesLibrary,
      PreferenceStore preferences) {
    super(modelName, modelURL, "versions-98.txt", mapModelFilesLibrary, preferences);
  }
}
