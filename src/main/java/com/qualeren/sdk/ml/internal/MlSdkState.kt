package com.qualeren.sdk.ml.internal

import com.qualeren.sdk.ml.internal.nextWordPrediction.NextWord
import com.qualeren.sdk.ml.internal.nextWordPrediction.NextWordPredictionModel
import com.qualeren.sdk.ml.internal.nextWordPrediction.PredictionTask
import com.qualeren.sdk.ml.internal.tfmodel.TensorFlowModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/** The models MochaMlSdk works with, set by MochaMlSdk.initialize. */
class MlSdkState {
    lateinit var brTensorFlowModel: TensorFlowModel
    lateinit var nextWordPrediction: NextWordPredictionModel
}

/** Runs PredictionTask (the next-word prediction coroutine body) for the text. */
@Suppress("UNCHECKED_CAST")
suspend fun NextWordPredictionModel.predict(text: String): List<NextWord> = coroutineScope {
    val task = PredictionTask(this@predict, text, null) as suspend CoroutineScope.() -> List<NextWord>
    task(this)
}
