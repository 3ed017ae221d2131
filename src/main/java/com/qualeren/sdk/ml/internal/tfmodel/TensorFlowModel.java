/*
 * Wraps a versioned TensorFlow Lite asset whose initialize and deinitialize hand VersionedAsset a
 * TensorFlowModelLifecycle lambda that wraps the caller's callback, with index 0 to load and index
 * 1 to release. The three public fields stay null until the load lambda runs and finds every
 * cached file, and the release lambda nulls them again, so anything reading them must check for
 * null.
 */
package com.qualeren.sdk.ml.internal.tfmodel;

import com.qualeren.sdk.ml.internal.framework.VersionedAsset;
import com.qualeren.sdk.ml.internal.framework.preferences.PreferenceStore;
import com.qualeren.sdk.ml.internal.tfmodel.framework.TensorFlowFilesLibrary;

import kotlin.jvm.functions.Function0;

import app.query.ProductQueryHolder;

import kotlin.jvm.internal.Intrinsics;

import shared.SearchDependencies;

import topics.TopicsData;

public final class TensorFlowModel extends VersionedAsset {
   public ProductQueryHolder embeddings;
   public SearchDependencies categoryMap;
   public TopicsData interpreter;
   /**
    * Kept with its concrete type so the load lambda can reach context3 for the app's files
    * directory; the same object is also passed to the superclass.
    */
   public final TensorFlowFilesLibrary filesLibrary;

   public TensorFlowModel(String modelName, String assetUrl, String manifestName, TensorFlowFilesLibrary filesLibrary, PreferenceStore preferences) {
      super(modelName, assetUrl, manifestName, filesLibrary, preferences);
      Intrinsics.checkNotNullParameter(filesLibrary, "tensorFlowFilesLibrary");
      Intrinsics.checkNotNullParameter(preferences, "preferences");
      this.filesLibrary = filesLibrary;
   }

   @Override
   public final boolean initialize(Function0 initializeCallback) {
      Intrinsics.checkNotNullParameter(initializeCallback, "initializeCallback");
      return super.initialize(new TensorFlowModelLifecycle(this, initializeCallback, 0));
   }

   @Override
   public final boolean deinitialize(Function0 deinitializeCallback) {
      Intrinsics.checkNotNullParameter(deinitializeCallback, "deinitializeCallback");
      return super.deinitialize(new TensorFlowModelLifecycle(this, deinitializeCallback, 1));
   }
}
