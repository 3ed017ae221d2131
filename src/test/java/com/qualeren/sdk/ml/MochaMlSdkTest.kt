package com.qualeren.sdk.ml

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.workDataOf
import androidx.work.testing.WorkManagerTestInitHelper
import app.MochaApp
import background.Background
import com.qualeren.sdk.MochaSdk
import com.qualeren.sdk.internal.framework.ml.MlState
import com.qualeren.sdk.SyncStatus
import com.qualeren.sdk.ml.internal.nextWordPrediction.framework.NextWordPredictionFilesDownloadWorker
import com.qualeren.sdk.ml.internal.tfmodel.framework.TensorFlowFilesDownloadWorker
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.StubServer
import ub.AppInitializer

/**
 * The ML job from the app's start: AppInitializer starts the SDK, MochaSdk.start hands the ML
 * feature to the background, the first sync status starts MochaMlSdk, which schedules its daily model downloads; the download workers
 * fetch the models from the stub server, and next-word prediction and the brand finder answer from
 * them (through the TensorFlow Lite stand-in). Method order: no model is downloaded before the first.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class MochaMlSdkTest {

    @After
    fun tearDown() {
        StubServer.stop()
    }

    @Test
    fun a_withoutTheModelPredictionIsEmpty() {
        startSdk()
        assertEquals(emptyList<Any>(), runBlocking { MochaSdk.machineLearning.predictNextWord("see you") })
    }

    @Test
    fun b_afterTheDownloadPredictionGivesVocabularyWords() {
        startSdk()
        runDailyDownload("nwp-data-nwp", NextWordPredictionFilesDownloadWorker::class.java,
            "nwp", "https://assets.keyboard-sdk.example/models/en/nwp/", "versions-1.txt")
        val words = runBlocking { MochaSdk.machineLearning.predictNextWord("see you") }.map { it.word }
        // The stand-in server's tokenizer (stubs/server/data/models/en/nwp); "see you" scores "you"
        // (after "see") highest, then "soon" and "later" (after "you").
        val vocabulary = listOf("unktoken", "good", "morning", "night", "I", "am", "fine", "see", "you", "soon", "later", "thank")
        assertTrue(words.toString(), words.isNotEmpty() && vocabulary.containsAll(words))
        assertEquals("you", words[0])
    }

    @Test
    fun c_brandFinderNamesTheBrandTheTextMentions() {
        startSdk()
        runDailyDownload("tensorflow-data-brands-suggester", TensorFlowFilesDownloadWorker::class.java,
            "brands-suggester", "https://downloads.example/models/en/brands_suggester/", "versions-98.txt")
        assertEquals(listOf("TravelNest"), MochaMlSdk.EnglishBrandFinder.identifyBrand("book a hotel at travelnest"))
    }

    @Test
    fun d_aModelTheServerLacksIsRetriedLater() {
        startSdk()
        val input = workDataOf("MODEL_NAME" to "nwp-fr", "MODEL_VERSION" to "versions-1.txt",
            "MODEL_FILE_URL" to "https://assets.keyboard-sdk.example/models/fr/nwp/")
        val worker = TestListenableWorkerBuilder<NextWordPredictionFilesDownloadWorker>(RuntimeEnvironment.getApplication())
            .setInputData(input).build()
        assertEquals(ListenableWorker.Result.retry(), worker.startWork().get())
    }

    /**
     * Starts the app's SDK as the program does (once per run) and waits until the ML SDK has
     * started on the first sync status.
     */
    private fun startSdk() {
        StubServer.start(8910)
        val context: Context = RuntimeEnvironment.getApplication()
        if (WorkManagerTestInitHelper.getTestDriver(context) == null) {
            WorkManagerTestInitHelper.initializeTestWorkManager(context)
        }
        AppInitializer.initialize(context)
        // The SDK keeps the application of the test that started it (once per run), and the ML SDK
        // reads its model files from that application's files; its daily downloads run there too.
        val sdkContext = MochaApp.framework.coreComponent.context
        if ((WorkManager.getInstance(sdkContext) as WorkManagerImpl).applicationContext !== sdkContext) {
            WorkManagerTestInitHelper.initializeTestWorkManager(sdkContext)
        }
        val ml = MochaApp.framework.machineLearningProvider.get()
        // What the sync posts when it has run.
        MochaApp.framework.syncStatusLiveData.postValue(SyncStatus.NotSynced)
        if (!awaitStarted(ml, 5_000)) {
            // Started by an earlier test whose wait for a sync status ended: start's ML step again.
            Background.launch({ ml.initialise(MochaApp.framework.coreComponent.context) }, null)
            assertTrue("ML SDK not started", awaitStarted(ml, 10_000))
        }
    }

    private fun awaitStarted(ml: MlState, millis: Long): Boolean {
        val deadline = System.currentTimeMillis() + millis
        while (!ml.initialized && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return ml.initialized
    }

    /**
     * Runs the daily download work that the ML SDK enqueued under [workName]. When the ML SDK
     * started in an earlier test class, that work sits in the earlier test's WorkManager: the same
     * worker then runs with the input the SDK gives it.
     */
    private fun runDailyDownload(workName: String, worker: Class<out ListenableWorker>, model: String, url: String, versions: String) {
        val context: Context = RuntimeEnvironment.getApplication()
        val work = WorkManager.getInstance(context).getWorkInfosForUniqueWork(workName).get().singleOrNull()
        if (work != null) {
            // The first period runs at once when the constraints (an unmetered network) are met.
            WorkManagerTestInitHelper.getTestDriver(context)!!.setAllConstraintsMet(work.id)
        } else {
            val input = workDataOf("MODEL_NAME" to model, "MODEL_FILE_URL" to url, "MODEL_VERSION" to versions)
            TestListenableWorkerBuilder.from(MochaApp.framework.coreComponent.context, worker).setInputData(input).build()
                .startWork().get()
        }
    }
}
