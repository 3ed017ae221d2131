/*
 * Schedules or cancels a daily WorkManager download of a TensorFlow model's files, keyed by a
 * unique work name made from the model name. The job runs TensorFlowFilesDownloadWorker with the
 * name, file URL and version as input data. The context is also kept as context3, which the load
 * lambda in TensorFlowModelLifecycle reads to find the files directory.
 */
package com.qualeren.sdk.ml.internal.tfmodel.framework;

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


public final class TensorFlowFilesLibrary extends FilesLibrary {
   public final Context context3;

   public TensorFlowFilesLibrary(Context context) {
      super(context);
      Intrinsics.checkNotNullParameter(context, "context");
      this.context3 = context;
   }

   // A blank model name cancels the scheduled download, otherwise a daily download is scheduled.
   @Override
   public final void enqueueDownload(String modelName, String modelFileUrl, String modelVersion) {
      // Cancel and schedule share this name, so each model has at most one periodic job, and a
      // cancel reaches only the job under this exact name.
      String workName = "tensorflow-data-".concat(modelName);
      WorkManager scheduler = WorkManager.getInstance(this.context);
      Intrinsics.checkNotNullExpressionValue(scheduler, "getInstance(context)");
      if (StringsKt.isBlank(modelName)) {
         scheduler.cancelUniqueWork(workName);
      } else {
         WorkRequest.Builder builder = new PeriodicWorkRequest.Builder(TensorFlowFilesDownloadWorker.class, 1L, TimeUnit.DAYS);
         boolean newApi = Build.VERSION.SDK_INT >= 24;
         // Both branches end with an empty set, so no content URI triggers are attached.
         Object triggers = newApi ? (Set)(new LinkedHashSet()) : null;
         Set triggerSet;
         if (newApi) {
            triggerSet = CollectionsKt.toSet((Set)triggers);
         } else {
            triggerSet = SetsKt.emptySet();
         }

         // By the constructor's argument order, the job needs an unmetered network and a battery
         // that is not low; charging, idle and storage are not required.
         builder.setConstraints(new Constraints(NetworkType.UNMETERED, false, false, true, false, -1L, -1L, triggerSet));
         // Failed runs retry with linear backoff starting at 30 seconds.
         builder = (PeriodicWorkRequest.Builder)builder.setBackoffCriteria(BackoffPolicy.LINEAR, 30000L, TimeUnit.MILLISECONDS);
         Pair[] pairs = new Pair[]{new Pair("MODEL_NAME", modelName), new Pair("MODEL_FILE_URL", modelFileUrl), new Pair("MODEL_VERSION", modelVersion)};
         Data.Builder dataBuilder = new Data.Builder();

         for(int i = 0; i < 3; ++i) {
            Pair pair = pairs[i];
            String key = (String)pair.getFirst();
            dataBuilder.put(key, pair.getSecond());
         }

         Data inputData = dataBuilder.build();
         builder.setInputData(inputData);
         // REPLACE swaps any job of this name for this request, so a new URL or version takes
         // effect rather than being dropped.
         scheduler.enqueueUniquePeriodicWork(workName, ExistingPeriodicWorkPolicy.REPLACE, (PeriodicWorkRequest)((PeriodicWorkRequest.Builder)builder.addTag(workName)).build());
      }

   }
}
