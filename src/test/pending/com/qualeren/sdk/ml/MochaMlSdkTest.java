package com.qualeren.sdk.ml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import androidx.work.Configuration;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;

import com.qualeren.sdk.ml.internal.nextWordPrediction.NextWord;
import com.qualeren.sdk.ml.internal.nextWordPrediction.framework.NextWordPredictionFilesDownloadWorker;
import com.qualeren.sdk.ml.internal.tfmodel.framework.TensorFlowFilesDownloadWorker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import okhttp3.Interceptor;

import stubs.server.StubServer;

/**
 * The ML job from the SDK's start: MochaMlSdk.initialize schedules the daily model downloads, the
 * download workers fetch the models from the stub server, then next-word prediction and the brand
 * finder answer from them (through the TensorFlow Lite stand-in).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MochaMlSdkTest {

    @Test
    public void modelsDownloadedFromTheServerPredictWordsAndFindBrands() throws Exception {
        int port = StubServer.start(8910);
        Context context = RuntimeEnvironment.getApplication();
        if (!WorkManager.isInitialized()) {
            WorkManager.initialize(context, new Configuration.Builder().build());
        }
        // The model hosts are pointed at the local stub server.
        Interceptor toStubServer = chain -> chain.proceed(chain.request().newBuilder()
                .url(chain.request().url().newBuilder().scheme("http").host("127.0.0.1").port(port).build()).build());
        MochaMlSdk.INSTANCE.setInterceptors(Collections.singletonList(toStubServer));
        List<Throwable> errors = new ArrayList<>();
        MochaMlSdk.INSTANCE.initialize(context, (sql, args) -> null, error -> { errors.add(error); return kotlin.Unit.INSTANCE; });

        // Before any download there is no model: the empty result.
        assertEquals(Collections.emptyList(), predict("i am good"));

        List<WorkInfo> scheduled = WorkManager.getInstance(context).getWorkInfosForUniqueWork("nwp-data-nwp").get();
        assertEquals(1, scheduled.size());
        assertEquals(ListenableWorker.Result.success(), runWorker(new NextWordPredictionFilesDownloadWorker(context,
                params("nwp", "https://assets.keyboard-sdk.example/models/en/nwp/", "versions-1.txt"))));

        List<NextWord> words = predict("see you");
        assertFalse(words.isEmpty());
        List<String> vocabulary = Arrays.asList("unktoken", "good", "morning", "night", "I", "am", "fine", "see", "you", "soon", "later", "thank");
        for (NextWord word : words) {
            assertTrue(word.word, vocabulary.contains(word.word));
        }
        // "see you" scores "you" (after "see") and "soon"/"later" (after "you") highest.
        assertEquals("you", words.get(0).word);

        assertEquals(ListenableWorker.Result.success(), runWorker(new TensorFlowFilesDownloadWorker(context,
                params("brands-suggester", "https://downloads.example/models/en/brands_suggester/", "versions-98.txt"))));
        assertEquals(Collections.singletonList("TravelNest"), MochaMlSdk.EnglishBrandFinder.INSTANCE.identifyBrand("book a hotel at travelnest"));
        assertEquals(Collections.emptyList(), errors);
    }

    private static ListenableWorker.Result runWorker(androidx.work.Worker worker) {
        return worker.doWork();
    }

    private static WorkerParameters params(String name, String url, String versionsFile) {
        Data input = new Data.Builder().putString("MODEL_NAME", name).putString("MODEL_FILE_URL", url)
                .putString("MODEL_VERSION", versionsFile).build();
        return new WorkerParameters(UUID.randomUUID(), input, Collections.emptyList(), new WorkerParameters.RuntimeExtras(),
                0, 0, Runnable::run, EmptyCoroutineContext.INSTANCE, null, null, null, null);
    }

    @SuppressWarnings("unchecked")
    private static List<NextWord> predict(String text) throws InterruptedException {
        return (List<NextWord>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> MochaMlSdk.NextWordPrediction.INSTANCE.predict(text, (kotlin.coroutines.Continuation<? super List<NextWord>>) continuation));
    }
}
