package com.qualeren.sdk.internal.framework.ml;

/**
 * The SDK's machine-learning feature, as MochaSdk hands it to MachineLearningSdk. Sealed, so a
 * when over it with the MlState case is complete.
 */
public sealed interface MlFeature permits MlState {
}
