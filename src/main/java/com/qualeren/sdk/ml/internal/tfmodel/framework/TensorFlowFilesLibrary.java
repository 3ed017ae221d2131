package com.qualeren.sdk.ml.internal.tfmodel.framework;

import android.content.Context;
import android.os.Build;

import androidx.work.a0_2;
import androidx.work.e_2;
import androidx.work.f0_2;
import androidx.work.h_2;
import androidx.work.i_2;

import collections.CollectionUtils3;
import collections.EmptyList;

import com.qualeren.sdk.ml.internal.framework.cache.FilesLibrary;

import core.ValuePair;

import flows.StateFlowFactory;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import runtime.Intrinsics;

import scheduling.WorkScheduler;

/**
 * Schedules periodic downloads of TensorFlow model data under a unique work name for each model.
 */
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
      // Each model name gets its own work name, so enqueueing one model never replaces the work of
      // another.
      String workName = "tensorflow-data-".concat(modelName);
      WorkScheduler scheduler = WorkScheduler.getInstance(this.context);
      Intrinsics.checkNotNullExpressionValue(scheduler, "getInstance(context)");
      // A blank name cancels the work stored under the bare prefix.
      if (StateFlowFactory.isBlank(modelName)) {
         scheduler.cancelUniqueWork(workName);
      } else {
         // The worker repeats once every day.
         f0_2 builder = new a0_2(TensorFlowFilesDownloadWorker.class, 1L, TimeUnit.DAYS);
         boolean newApi = Build.VERSION.SDK_INT >= 24;
         // On API 24 and above an empty trigger set is copied; below that an empty list is used
         // instead.
         Object triggers = newApi ? (Set)(new LinkedHashSet()) : null;
         Set triggerSet;
         if (newApi) {
            triggerSet = CollectionUtils3.toSet((Set)triggers);
         } else {
            triggerSet = EmptyList.INSTANCE;
         }

         builder.c.j = new e_2(3, false, false, true, false, -1L, -1L, triggerSet);
         // Backoff with policy code 2 and a 30000 ms (30 s) delay.
         builder = (a0_2)builder.e(2, 30000L, TimeUnit.MILLISECONDS);
         ValuePair[] pairs = new ValuePair[]{new ValuePair("MODEL_NAME", modelName), new ValuePair("MODEL_FILE_URL", modelFileUrl), new ValuePair("MODEL_VERSION", modelVersion)};
         h_2 dataBuilder = new h_2();

         // Writes the three name, URL and version pairs into the worker input data under their
         // keys.
         for(int i = 0; i < 3; ++i) {
            ValuePair pair = pairs[i];
            String key = (String)pair.first;
            dataBuilder.b(pair.second, key);
         }

         i_2 inputData = dataBuilder.a();
         builder.c.e = inputData;
         // Policy code 1 for an already queued unique work with the same name; the request is also
         // tagged with the work name.
         scheduler.enqueueUniquePeriodicWork(workName, 1, (androidx.work.b0_2)((a0_2)builder.a(workName)).b());
      }

   }
}
