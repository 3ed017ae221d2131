package com.qualeren.sdk.ml.internal.mapmodel.framework;

import android.content.Context;
import android.os.Build;

import androidx.work.a0_2;
import androidx.work.e_2;
import androidx.work.f0_2;
import androidx.work.h_2;

import com.qualeren.sdk.ml.internal.framework.cache.FilesLibrary;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import onboarding.b0_2;

import kj.p_2;
import kj.t_2;

import oa.g_2;

public final class MapModelFilesLibrary extends FilesLibrary {
  public MapModelFilesLibrary(Context context) {
    super(context);
  }

  @Override
  public final void enqueueDownload(String modelName, String assetUrl, String fileName) {
    String workName = "mapmodel-data-".concat(modelName);
    b0_2 workScheduler = b0_2.f0(context);
    // When this check holds, existing work for the model is cancelled and nothing new is queued.
    if (g_2.p(modelName)) {
      workScheduler.b0(workName);
      return;
    }

    // Periodic work repeating once a day.
    a0_2 downloadWorkRequest = new a0_2(MapModelFilesDownloadWorker.class, 1L, TimeUnit.DAYS);
    LinkedHashSet contentUriTriggers = new LinkedHashSet<>();
    // Content URI triggers only exist from API 24; the set is empty here in either case.
    Set triggers = Build.VERSION.SDK_INT >= 24 ? p_2.Z1(contentUriTriggers) : t_2.b;
    e_2 workRequestConstraints =
        new e_2(
            3, // required network type
            false, // requiresCharging
            false, // requiresDeviceIdle
            true, // requiresBatteryNotLow
            false, // requiresStorageNotLow
            -1L, // contentTriggerUpdateDelayMillis
            -1L, // contentTriggerMaxDelayMillis
            triggers);
    downloadWorkRequest.c.j = workRequestConstraints;
    // Retry backoff with a 30 second initial delay.
    f0_2 f0 = downloadWorkRequest.e(2, 30000L, TimeUnit.MILLISECONDS);

    // input data: value first, key second
    h_2 dataBuilder = new h_2();
    dataBuilder.b(modelName, "MODEL_NAME");
    dataBuilder.b(assetUrl, "MODEL_FILE_URL");
    dataBuilder.b(fileName, "MODEL_VERSION");
    f0.c.e = dataBuilder.a();
    a0_2 work = (a0_2) f0.a(workName);
    androidx.work.b0_2 workRequest = (androidx.work.b0_2) work.b();

    // Unique periodic work by name, so repeated calls for one model keep a single schedule.
    workScheduler.d0(workName, 1, workRequest);
  }
}
