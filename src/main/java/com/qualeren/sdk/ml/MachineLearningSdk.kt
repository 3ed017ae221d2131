/*
 * Public entry point that forwards next-word prediction to MochaMlSdk.NextWordPrediction, so
 * MochaMlSdk.initialize must have run first or the call throws.
 */
package com.qualeren.sdk.ml

import androidx.annotation.Keep
import com.qualeren.sdk.internal.framework.ml.MlFeature
import com.qualeren.sdk.internal.framework.ml.MlState
import com.qualeren.sdk.ml.internal.nextWordPrediction.NextWord

@Keep
class MachineLearningSdk internal constructor(
    private val feature: MlFeature
) {
    suspend fun predictNextWord(
        input: String
    ): List<NextWord> {
        return when (this.feature) {
            is MlState -> MochaMlSdk.NextWordPrediction.predict(text = input)
        }
    }
}
