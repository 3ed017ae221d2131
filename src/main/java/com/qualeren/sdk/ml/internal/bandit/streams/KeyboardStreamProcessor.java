package com.qualeren.sdk.ml.internal.bandit.streams;

import com.qualeren.sdk.ml.internal.brands.Brands;
import com.qualeren.sdk.ml.internal.mapmodel.MapModelAsset;
import com.qualeren.sdk.ml.internal.tfmodel.TensorFlowModel;

public final class KeyboardStreamProcessor {

    public KeyboardStreamProcessor(
        final TensorFlowModel hiTensorFlowModel,
        final MapModelAsset hiLoMapModel,
        final Brands brands
    ) {
        // The topics model arrives here under the name hiTensorFlowModel; the name in the check is
        // the parameter's, not the binding's.
        uj.a_2.q(hiTensorFlowModel, "hiTensorFlowModel");
        uj.a_2.q(hiLoMapModel, "hiLoMapModel");
        uj.a_2.q(brands, "brands");
    }
}
