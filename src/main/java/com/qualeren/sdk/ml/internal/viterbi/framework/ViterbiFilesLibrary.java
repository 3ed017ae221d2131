/*
 * Schedules or cancels a daily WorkManager download of the Viterbi model files, identified by a
 * unique work name built from the model name. The job runs ViterbiFilesDownloadWorker with the
 * model name, file URL and version as input data, and the context comes from FilesLibrary.
 */
package com.qualeren.sdk.ml.internal.viterbi.framework;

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

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

import com.qualeren.sdk.ml.internal.framework.cache.FilesLibrary;

import kotlin.Pair;

import kotlin.text.StringsKt;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;


public final class ViterbiFilesLibrary extends FilesLibrary {
   public ViterbiFilesLibrary(Context context) {
      super(context);
      Intrinsics.checkNotNullParameter(context, "context");
   }

   // A blank model name cancels the scheduled download, otherwise a daily download is scheduled.
   @Override
   public final void enqueueDownload(String modelName, String modelFileUrl, String modelVersion) {
      // Cancel and schedule share this name, so a model has at most one periodic job, and a cancel
      // only reaches the job enqueued under this exact name.
      String workName = "viterbi-data-".concat(modelName);
      WorkManager scheduler = WorkManager.getInstance(this.context);
      Intrinsics.checkNotNullExpressionValue(scheduler, "getInstance(context)");
      if (StringsKt.isBlank(modelName)) {
         scheduler.cancelUniqueWork(workName);
      } else {
         WorkRequest.Builder builder = new PeriodicWorkRequest.Builder(ViterbiFilesDownloadWorker.class, 1L, TimeUnit.DAYS);
         boolean newApi = Build.VERSION.SDK_INT >= 24;
         // On every API level the trigger set ends up empty, so no content URI triggers apply.
         Object triggers = newApi ? (Set)(new LinkedHashSet()) : null;
         Set triggerSet;
         if (newApi) {
            triggerSet = CollectionsKt.toSet((Set)triggers);
         } else {
            triggerSet = SetsKt.emptySet();
         }

         // By argument order, an unmetered network and a battery that is not low are required,
         // while charging, idle and storage are not, and the -1 values leave content trigger
         // delays unset; failed runs retry with linear 30-second backoff.
         builder.setConstraints(new Constraints(NetworkType.UNMETERED, false, false, true, false, -1L, -1L, triggerSet));
         builder = (PeriodicWorkRequest.Builder)builder.setBackoffCriteria(BackoffPolicy.LINEAR, 30000L, TimeUnit.MILLISECONDS);
         Pair[] pairs = new Pair[]{new Pair("MODEL_NAME", modelName), new Pair("MODEL_FILE_URL", modelFileUrl), new Pair("MODEL_VERSION", modelVersion)};
         Data.Builder dataBuilder = new Data.Builder();

         for(int i = 0; i < 3; ++i) {
            Pair pair = pairs[i];
            dataBuilder.put((String)pair.getFirst(), pair.getSecond());
         }

         Data inputData = dataBuilder.build();
         builder.setInputData(inputData);
         // REPLACE swaps an existing job of this name for the new one, so new URL or version
         // inputs take effect.
         scheduler.enqueueUniquePeriodicWork(workName, ExistingPeriodicWorkPolicy.REPLACE, (PeriodicWorkRequest)((PeriodicWorkRequest.Builder)builder.addTag(workName)).build());
      }

   }
}
