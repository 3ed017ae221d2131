package com.qualeren.sdk.ml.internal.nextWordPrediction.framework;

import android.content.Context;
import android.os.Build;

import androidx.work.a0_2;
import androidx.work.e_2;
import androidx.work.f0_2;
import androidx.work.h_2;
import androidx.work.i_2;

import com.qualeren.sdk.ml.internal.framework.cache.FilesLibrary;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import jj.j_2;

import onboarding.b0_2;

import kj.p_2;
import kj.t_2;

import oa.g_2;

// Schedules the daily download of the next-word prediction model files.
public final class NextWordPredictionFilesLibrary extends FilesLibrary {
   public final Context context;

   public NextWordPredictionFilesLibrary(Context context) {
      uj.a_2.q(context, "context");
      super(context);
      this.context = context;
   }

   @Override
   public final void enqueueDownload(String modelName, String modelFileUrl, String modelVersion) {
      // Work name is per model, for example "nwp-data-en", so each model has its own unique
      // periodic job.
      String workName = "nwp-data-".concat(modelName);
      b0_2 workManager = b0_2.f0(appContext);
      uj.a_2.p(workManager, "getInstance(context)");
      // When this check holds the existing job is cancelled by name instead of scheduled.
      if (g_2.p(modelName)) {
         workManager.b0(workName);
      } else {
         Class<NextWordPredictionFilesDownloadWorker> workerClass = NextWordPredictionFilesDownloadWorker.class;
         TimeUnit unit = TimeUnit.DAYS;
         // Repeats every day.
         f0_2 requestBuilder = new a0_2(workerClass, 1L, unit);
         LinkedHashSet contentUriTriggers = new LinkedHashSet<>();
         // Content-URI triggers are only passed from API 24 up; lower levels get an empty set.
         Set triggers = Build.VERSION.SDK_INT >= 24 ? p_2.Z1(contentUriTriggers) : t_2.b;
         e_2 constraints = new e_2(3, false, false, true, false, -1L, -1L, triggers);
         requestBuilder.c.j = constraints;
         // Failed runs retry with a 30-second initial backoff.
         f0_2 backoffBuilder = (a0_2) requestBuilder.e(2, 30000L, TimeUnit.MILLISECONDS);
         j_2[] inputPairs = new j_2[3];
         j_2 modelNamePair = new j_2("MODEL_NAME", modelName);
         int index = 0;
         inputPairs[0] = modelNamePair;
         inputPairs[1] = new j_2("MODEL_FILE_URL", modelFileUrl);
         inputPairs[2] = new j_2("MODEL_VERSION", modelVersion);
         h_2 dataBuilder = new h_2();

         // Copies the model name, URL and version into the worker's input data under fixed keys
         // the worker reads.
         for (; index < 3; index++) {
            j_2 pair = inputPairs[index];
            String key = (String) pair.b;
            dataBuilder.b(pair.c, key);
         }

         i_2 inputData = dataBuilder.a();
         backoffBuilder.c.e = inputData;
         // Enqueued as unique periodic work under workName, so repeated calls do not create
         // duplicate jobs.
         workManager.d0(workName, 1, (androidx.work.b0_2) ((a0_2) backoffBuilder.a(workName)).b());
      }
   }
}
