/*
 * Takes the Viterbi update cache, the buyingSentimentModel TensorFlow model, a map model asset and
 * a context bandit, and rejects a null in any of them through Kotlin's parameter checks, which
 * name the parameter in the exception.
 */
package com.qualeren.sdk.ml.internal.viterbi;

import com.qualeren.sdk.ml.internal.bandit.ContextBandit;
import com.qualeren.sdk.ml.internal.mapmodel.MapModelAsset;
import com.qualeren.sdk.ml.internal.tfmodel.TensorFlowModel;

import kotlin.jvm.internal.Intrinsics;

public final class ViterbiTriggerMechanism {
   public ViterbiTriggerMechanism(ViterbiUpdateCache viterbiUpdateCache, TensorFlowModel buyingSentimentModel, MapModelAsset hiLoMapModel, ContextBandit contextBandit) {
      Intrinsics.checkNotNullParameter(viterbiUpdateCache, "viterbiUpdateCache");
      Intrinsics.checkNotNullParameter(buyingSentimentModel, "buyingSentimentModel");
      Intrinsics.checkNotNullParameter(hiLoMapModel, "hiLoMapModel");
      Intrinsics.checkNotNullParameter(contextBandit, "contextBandit");
   }
}
