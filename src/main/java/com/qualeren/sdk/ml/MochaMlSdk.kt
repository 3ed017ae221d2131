/*
 * Sets up the ML components once for the whole process and exposes them through nested feature
 * objects. initialize creates the shared dependency containers in DelayHelper if they are missing.
 * It then copies the brand-finder and next-word models into an MlSdkState, and only after that
 * sets the initialized flag. Every feature method calls performInitCheck before it reads that
 * state, and some of them also reject callers on the main thread. The brand finder turns the input
 * into tokens, scores it with the model's embeddings and maps the scores to category names through
 * thresholds.
 */
package com.qualeren.sdk.ml

import android.content.Context
import android.os.Looper
import androidx.annotation.Keep
import com.qualeren.sdk.ml.internal.MlSdkState
import com.qualeren.sdk.ml.internal.di.MlComponent
import com.qualeren.sdk.ml.internal.di.module.MlPreferencesModule
import com.qualeren.sdk.ml.internal.framework.preferences.PreferenceStore
import com.qualeren.sdk.ml.internal.predict
import com.qualeren.sdk.ml.internal.di.module.AppModule
import com.qualeren.sdk.ml.internal.di.module.CoreModule
import com.qualeren.sdk.ml.internal.nextWordPrediction.NextWord
import com.qualeren.sdk.ml.internal.nextWordPrediction.NextWordPredictionModel
import com.qualeren.sdk.ml.internal.tfmodel.TensorFlowModel
import core.CoreComponent
import injector.DelayHelper
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Interceptor
import timber.log.Timber

@Keep
object MochaMlSdk {

    /**
     * This is read only when initialize builds a new core component. It must therefore be set
     * before the first initialize call, and later changes do not reach a component that already
     * exists.
     */
    var interceptors: List<Interceptor> = emptyList()

    // region Initialization
    private var initialized: Boolean = false

    fun initialize(
        context: Context,
        database: MlSdkDatabase,
        trackError: (Throwable) -> Unit
    ) {
        // Repeat calls are ignored, along with their arguments. The flag is set only at the end,
        // so a call that throws partway leaves it false, and the next call runs the whole setup
        // again.
        if (initialized) return

        Timber.v("Initializing MochaMlSdk")
        // The error callback is stored globally in DelayHelper, not on this object.
        DelayHelper.adFailedListener = trackError

        val sdk = MlSdkState().also {
            this.sdk = it
        }

        val components = MlPreferencesModule(context)

        // Both components live in DelayHelper and are created only while still null. An instance
        // that already exists is reused and is not rebuilt with these arguments.
        if (DelayHelper.coreComponent == null) {
            val coreModule = CoreModule(context, interceptors, components.preferences.value as PreferenceStore)
            DelayHelper.coreComponent = CoreComponent(coreModule)
        }
        if (DelayHelper.eventsDao == null) {
            val appModule = AppModule(context, database, components.preferences.value as PreferenceStore)
            DelayHelper.eventsDao = MlComponent(appModule)
        }
        DelayHelper.eventsDao?.let { component ->
            sdk.brTensorFlowModel = component.tensorFlowModelProvider.get() as TensorFlowModel
            component.viterbiModelProvider.get()
            component.banditManagerProvider.get()
            sdk.nextWordPrediction = component.nextWordPredictionProvider.get() as NextWordPredictionModel
        }

        initialized = true
    }

    /**
     * Guards reads of the lateinit sdk field, which is assigned only inside initialize.
     */
    private fun performInitCheck() {
        if (!initialized) {
            throw MochaMlSdkException("Mocha ML SDK was not initialized.")
        }
    }

    @Throws(MochaMlSdkException::class)
    private fun assertBackgroundThread() {
        // A thread without a Looper gets null here, so it counts as a background thread.
        fun isMainThread(): Boolean = Looper.myLooper() == Looper.getMainLooper()
        if (isMainThread()) {
            throw MochaMlSdkException("Must not be invoked from the main thread.")
        }
    }
    // endregion

    private lateinit var sdk: MlSdkState

    @Keep
    object TextTrendsAnalyzer {

        @Throws(MochaMlSdkException::class)
        fun detectTrendingCategory(
            keyboardInput: String
        ): String? {
            assertBackgroundThread()
            performInitCheck()
            return null
        }

        @Throws(MochaMlSdkException::class)
        fun provideFeedbackOnLastCategory(
            isCorrect: Boolean
        ) {
            assertBackgroundThread()
            performInitCheck()
        }
    }

    @Keep
    object EnglishBrandFinder {

        fun identifyBrand(
            text: String,
        ): List<String>? {
            performInitCheck()
            val model = sdk.brTensorFlowModel
            if (model.initialized) model.deinitialize { }
            val ready = if (!model.initialized) model.initialize { true } else true
            val categories: List<Any?>? = run {
                if (!ready) return@run null
                val interpreter = model.interpreter ?: return@run null
                // There are five slots: 0 means padding and 1 means an unknown word. Because of
                // limit 5, the fifth piece keeps the rest of the text, so "buy new running shoes
                // online today" looks up "online today" as one word. With no vocabulary every slot
                // stays 0, and the check below returns null.
                val tokens = IntArray(5)
                val vocabulary = interpreter.vocabulary
                if (vocabulary != null) {
                    val words = text.trim().split(" ", limit = 5)
                    words.forEachIndexed { index, word ->
                        tokens[index] = vocabulary[word.trim().lowercase(Locale.ROOT)] ?: 1
                    }
                    Timber.v("Brand finder input: $words")
                }
                // Nothing to classify when every token is unknown (1) or padding (0).
                if (tokens.all { it == 1 || it == 0 }) return@run null
                val queryHolder = model.embeddings ?: return@run null
                val scores = queryHolder.inferScores(tokens)
                val labels = model.categoryMap ?: return@run null
                val result = ArrayList<Any?>()
                val categoriesByIndex = labels.categoriesByIndex
                if (categoriesByIndex != null) {
                    // If the top score is above its category's high threshold (default 0.8), only
                    // that name is returned. Otherwise every category above its own low threshold
                    // (default 0.05) is added, highest score first; scores [0.6, 0.3, 0.02] give
                    // categories 0 and then 1.
                    val best = scores.withIndex().maxByOrNull { it.value }
                    if (best != null) {
                        val category = categoriesByIndex[best.index]
                        if (category != null &&
                            scores[best.index] > (category.precisionThreshold?.high ?: 0.8f)
                        ) {
                            result.add(category.name)
                        } else {
                            for (candidate in scores.withIndex().sortedWith(compareByDescending { it.value })) {
                                val candidateCategory = categoriesByIndex[candidate.index] ?: continue
                                if (scores[candidate.index] > (candidateCategory.precisionThreshold?.low ?: 0.05f)) {
                                    result.add(candidateCategory.name)
                                }
                            }
                        }
                    }
                }
                result
            }
            // Returns null when the model is not ready, a model part is missing, or no token is
            // known. Otherwise it returns a list of names, which may be empty.
            return categories?.filterIsInstance<String>()
        }
    }

    @Keep
    object ContextEngine {

        @Throws(MochaMlSdkException::class)
        fun updateContext(
            keyboardInputs: List<String>,
            clickstreamInputs: List<String>,
            brandIndicesSelected: List<Int>? = null,
            localDateTime: String? = null,
            contextTimeWindow: Long? = null,
        ): List<RecommendedBrand> {
            assertBackgroundThread()
            performInitCheck()
            return emptyList()
        }

        fun changeSession(
            sessionName: String,
            preserve: Boolean
        ) {
        }
    }

    @Keep
    object NextWordPrediction {

        /**
         * Only the init check runs on the caller's thread; the model runs on Dispatchers.Default,
         * so unlike the other features this needs no background-thread check.
         */
        suspend fun predict(text: String): List<NextWord> {
            performInitCheck()
            val nextWordPrediction = sdk.nextWordPrediction
            return withContext(Dispatchers.Default) {
                nextWordPrediction.predict(text)
            }
        }
    }
}
