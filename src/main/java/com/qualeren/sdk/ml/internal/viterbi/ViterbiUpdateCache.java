/*
 * Requires a non-null TensorFlow model, enforced by Kotlin's parameter check, and creates an
 * insertion-ordered LinkedHashMap during construction.
 */
package com.qualeren.sdk.ml.internal.viterbi;

import com.qualeren.sdk.ml.internal.tfmodel.TensorFlowModel;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

public final class ViterbiUpdateCache {
   public ViterbiUpdateCache(TensorFlowModel hiTensorFlowModel) {
      Intrinsics.checkNotNullParameter(hiTensorFlowModel, "hiTensorFlowModel");
      new LinkedHashMap();
   }
}
