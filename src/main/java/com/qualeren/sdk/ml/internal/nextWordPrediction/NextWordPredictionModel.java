/*
 * Defines the next-word prediction asset, registered with VersionedAsset under the name "nwp" with
 * a remote base address and a version list file. tokenizer and predictor stay null until a load
 * finds the cached files. initialize and deinitialize wrap the caller's callback in a
 * ModelLoadAction (action 0 to load, 1 to release), so the fields change before the callback runs.
 */
package com.qualeren.sdk.ml.internal.nextWordPrediction;

import kotlin.jvm.internal.Intrinsics;

import app.query.ProductQueryHolder;

import kotlin.jvm.functions.Function0;

import com.qualeren.sdk.ml.internal.framework.VersionedAsset;
import com.qualeren.sdk.ml.internal.framework.preferences.PreferenceStore;
import com.qualeren.sdk.ml.internal.nextWordPrediction.framework.NextWordPredictionFilesLibrary;
import com.qualeren.sdk.ml.internal.nextWordPrediction.framework.NextWordTokenizer;

public final class NextWordPredictionModel extends VersionedAsset {
   /**
    * Set and cleared only through ModelLoadAction; null until a load finds both files.
    */
   public NextWordTokenizer tokenizer;
   public ProductQueryHolder predictor;
   public final NextWordPredictionFilesLibrary filesLibrary;

   public NextWordPredictionModel(NextWordPredictionFilesLibrary filesLibrary, PreferenceStore preferences) {
      super("nwp", "https://assets.keyboard-sdk.example/models/en/nwp/", "versions-1.txt", filesLibrary, preferences);
      Intrinsics.checkNotNullParameter(filesLibrary, "filesLibrary");
      Intrinsics.checkNotNullParameter(preferences, "preferences");
      this.filesLibrary = filesLibrary;
   }

   @Override
   public final boolean initialize(Function0 initializeCallback) {
      Intrinsics.checkNotNullParameter(initializeCallback, "initializeCallback");
      return super.initialize(new ModelLoadAction(this, initializeCallback, 0));
   }

   @Override
   public final boolean deinitialize(Function0 deinitializeCallback) {
      Intrinsics.checkNotNullParameter(deinitializeCallback, "deinitializeCallback");
      return super.deinitialize(new ModelLoadAction(this, deinitializeCallback, 1));
   }
}
