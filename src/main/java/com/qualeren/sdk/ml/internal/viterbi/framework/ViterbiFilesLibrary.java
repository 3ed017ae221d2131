package com.qualeren.sdk.ml.internal.viterbi.framework;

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
 * Same scheduling as the TensorFlow library, but work names carry the viterbi-data- prefix.
 */
public final class ViterbiFilesLibrary extends FilesLibrary {
   public ViterbiFilesLibrary(Context context) {
      super(context);
      Intrinsics.checkNotNullParameter(context, "context");
   }

   // A blank model name cancels the scheduled download, otherwise a daily download is scheduled.
   @Override
   public final void enqueueDownload(String modelName, String modelFileUrl, String modelVersion) {
      // The prefix keeps these jobs apart from tensorflow-data- jobs that use the same model name.
      String workName = "viterbi-data-".concat(modelName);
      WorkScheduler scheduler = WorkScheduler.getInstance(this.context);
      Intrinsics.checkNotNullExpressionValue(scheduler, "getInstance(context)");
      // A blank name cancels instead of scheduling.
      if (StateFlowFactory.isBlank(modelName)) {
         scheduler.cancelUniqueWork(workName);
      } else {
         f0_2 builder = new a0_2(ViterbiFilesDownloadWorker.class, 1L, TimeUnit.DAYS);
         // On API 24 and above an empty trigger set is copied; below that an empty list is used
         // instead.
         boolean newApi = Build.VERSION.SDK_INT >= 24;
         Object triggers = newApi ? (Set)(new LinkedHashSet()) : null;
         Set triggerSet;
         if (newApi) {
            triggerSet = CollectionUtils3.toSet((Set)triggers);
         } else {
            triggerSet = EmptyList.INSTANCE;
         }

         builder.c.j = new e_2(3, false, false, true, false, -1L, -1L, triggerSet);
         // Backoff with policy code 2 and a 30000 ms delay.
         builder = (a0_2)builder.e(2, 30000L, TimeUnit.MILLISECONDS);
         ValuePair[] pairs = new ValuePair[]{new ValuePair("MODEL_NAME", modelName), new ValuePair("MODEL_FILE_URL", modelFileUrl), new ValuePair("MODEL_VERSION", modelVersion)};
         h_2 dataBuilder = new h_2();

         for(int i = 0; i < 3; ++i) {
            ValuePair pair = pairs[i];
            dataBuilder.b(pair.second, (String)pair.first);
         }

         i_2 inputData = dataBuilder.a();
         builder.c.e = inputData;
         // Policy code 1 for an existing unique work; the request is tagged with the work name.
         scheduler.enqueueUniquePeriodicWork(workName, 1, (androidx.work.b0_2)((a0_2)builder.a(workName)).b());
      }

   }
}
