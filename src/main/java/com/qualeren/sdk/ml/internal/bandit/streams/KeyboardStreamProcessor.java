/*
 * Keyboard-stream stage of the bandit, built by ModelFactory id 7 from the topics-hi TensorFlow
 * model, the hilo map model and the shared Brands.
 */
package com.qualeren.sdk.ml.internal.bandit.streams;

import kotlin.jvm.internal.Intrinsics;

import com.qualeren.sdk.ml.internal.brands.Brands;
import com.qualeren.sdk.ml.internal.mapmodel.MapModelAsset;
import com.qualeren.sdk.ml.internal.tfmodel.TensorFlowModel;

public final class KeyboardStreamProcessor {

    /**
     * All three inputs are required; a null throws with its parameter name before construction
     * completes.
     */
    public KeyboardStreamProcessor(
        final TensorFlowModel hiTensorFlowModel,
        final MapModelAsset hiLoMapModel,
        final Brands brands
    ) {
        Intrinsics.checkNotNullParameter(hiTensorFlowModel, "hiTensorFlowModel");
        Intrinsics.checkNotNullParameter(hiLoMapModel, "hiLoMapModel");
        Intrinsics.checkNotNullParameter(brands, "brands");
    }
}
