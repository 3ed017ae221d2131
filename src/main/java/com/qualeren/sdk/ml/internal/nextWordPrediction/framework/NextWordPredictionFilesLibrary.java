/*
 * Schedules the next-word prediction files for download with WorkManager, one unique periodic job
 * per model name, named "nwp-data-<modelName>". A blank URL cancels that job. Otherwise the job is
 * replaced with a daily request for NextWordPredictionFilesDownloadWorker that runs only on an
 * unmetered network with the battery not low, retries with linear 30-second backoff, and carries
 * the model name, URL and version as input data.
 */
package com.qualeren.sdk.ml.internal.nextWordPrediction.framework;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.os.Build;

import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;
import androidx.work.Data;

import com.qualeren.sdk.ml.internal.framework.cache.FilesLibrary;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;


import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

import kotlin.text.StringsKt;

// Schedules the daily download of the next-word prediction model files.
public final class NextWordPredictionFilesLibrary extends FilesLibrary {
   /**
    * Kept for WorkManager and for ModelLoadAction, which reads its files directory.
    */
   public final Context context;

   public NextWordPredictionFilesLibrary(Context context) {
      super(context);
      Intrinsics.checkNotNullParameter(context, "context");
      this.context = context;
   }

   @Override
   public final void enqueueDownload(String modelName, String modelFileUrl, String modelVersion) {
      // The same name is used for cancelling, enqueueing and tagging, so each model has at most
      // one scheduled job.
      String workName = "nwp-data-".concat(modelName);
      WorkManager workManager = WorkManager.getInstance(context);
      Intrinsics.checkNotNullExpressionValue(workManager, "getInstance(context)");
      // A blank URL, whether empty or only whitespace, stops further downloads instead of
      // scheduling one.
      if (StringsKt.isBlank(modelFileUrl)) {
         workManager.cancelUniqueWork(workName);
      } else {
         Class<NextWordPredictionFilesDownloadWorker> workerClass = NextWordPredictionFilesDownloadWorker.class;
         TimeUnit unit = TimeUnit.DAYS;
         WorkRequest.Builder requestBuilder = new PeriodicWorkRequest.Builder(workerClass, 1L, unit);
         LinkedHashSet contentUriTriggers = new LinkedHashSet<>();
         // Both branches produce an empty set, so no content-URI triggers are ever attached.
         Set triggers = Build.VERSION.SDK_INT >= 24 ? CollectionsKt.toSet(contentUriTriggers) : SetsKt.emptySet();
         // The positional arguments are network type, requires charging, requires device idle,
         // requires battery not low, requires storage not low, two trigger delays of -1 (unset),
         // and the triggers.
         Constraints constraints = new Constraints(NetworkType.UNMETERED, false, false, true, false, -1L, -1L, triggers);
         requestBuilder.setConstraints(constraints);
         WorkRequest.Builder backoffBuilder = (PeriodicWorkRequest.Builder) requestBuilder.setBackoffCriteria(BackoffPolicy.LINEAR, 30000L, TimeUnit.MILLISECONDS);
         Pair[] inputPairs = new Pair[3];
         Pair modelNamePair = new Pair("MODEL_NAME", modelName);
         int index = 0;
         inputPairs[0] = modelNamePair;
         inputPairs[1] = new Pair("MODEL_FILE_URL", modelFileUrl);
         inputPairs[2] = new Pair("MODEL_VERSION", modelVersion);
         Data.Builder dataBuilder = new Data.Builder();

         // Copies the three key/value pairs into the WorkManager input Data.
         for (; index < 3; index++) {
            Pair pair = inputPairs[index];
            String key = (String) pair.getFirst();
            dataBuilder.put(key, pair.getSecond());
         }

         Data inputData = dataBuilder.build();
         backoffBuilder.setInputData(inputData);
         // REPLACE cancels any existing job with this name and starts the new schedule with the
         // new URL and version.
         workManager.enqueueUniquePeriodicWork(workName, ExistingPeriodicWorkPolicy.REPLACE, (PeriodicWorkRequest) ((PeriodicWorkRequest.Builder) backoffBuilder.addTag(workName)).build());
      }
   }
}
