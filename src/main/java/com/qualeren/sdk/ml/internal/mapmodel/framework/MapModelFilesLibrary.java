/*
 * Schedules a daily periodic WorkManager job that runs MapModelFilesDownloadWorker, with the model
 * name, URL and file name as input data. Each model gets one unique work name: "mapmodel-data-"
 * plus the model name. Enqueuing with REPLACE swaps out any earlier request under that name, and a
 * blank model name cancels that work instead.
 */
package com.qualeren.sdk.ml.internal.mapmodel.framework;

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


import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

import kotlin.text.StringsKt;

public final class MapModelFilesLibrary extends FilesLibrary {
  public MapModelFilesLibrary(Context context) {
    super(context);
  }

  @Override
  public final void enqueueDownload(String modelName, String assetUrl, String fileName) {
    String workName = "mapmodel-data-".concat(modelName);
    WorkManager workScheduler = WorkManager.getInstance(context);
    // A blank name such as " " cancels the work named "mapmodel-data- " and returns without
    // scheduling anything.
    if (StringsKt.isBlank(modelName)) {
      workScheduler.cancelUniqueWork(workName);
      return;
    }

    PeriodicWorkRequest.Builder downloadWorkRequest = new PeriodicWorkRequest.Builder(MapModelFilesDownloadWorker.class, 1L, TimeUnit.DAYS);
    LinkedHashSet contentUriTriggers = new LinkedHashSet<>();
    // The trigger set ends up empty either way: contentUriTriggers never gets entries, and below
    // API 24 an empty set is used directly.
    Set triggers = Build.VERSION.SDK_INT >= 24 ? CollectionsKt.toSet(contentUriTriggers) : SetsKt.emptySet();
    // The job runs only on an unmetered network and only when the battery is not low; charging,
    // idle state and free storage are not required.
    Constraints workRequestConstraints =
        new Constraints(
            NetworkType.UNMETERED, // required network type
            false, // requiresCharging
            false, // requiresDeviceIdle
            true, // requiresBatteryNotLow
            false, // requiresStorageNotLow
            -1L, // contentTriggerUpdateDelayMillis
            -1L, // contentTriggerMaxDelayMillis
            triggers);
    downloadWorkRequest.setConstraints(workRequestConstraints);
    // With linear backoff, failed runs wait 30 seconds times the attempt count before retrying: 30
    // s, 60 s, 90 s and so on.
    WorkRequest.Builder f0 = downloadWorkRequest.setBackoffCriteria(BackoffPolicy.LINEAR, 30000L, TimeUnit.MILLISECONDS);

    // input data: value first, key second
    Data.Builder dataBuilder = new Data.Builder();
    dataBuilder.put("MODEL_NAME", modelName);
    dataBuilder.put("MODEL_FILE_URL", assetUrl);
    dataBuilder.put("MODEL_VERSION", fileName);
    f0.setInputData(dataBuilder.build());
    // The tag equals the unique work name, so the job can also be found or cancelled by tag.
    PeriodicWorkRequest.Builder work = (PeriodicWorkRequest.Builder) f0.addTag(workName);
    PeriodicWorkRequest workRequest = (PeriodicWorkRequest) work.build();

    // REPLACE cancels any pending or running job with this name and enqueues the new request, so
    // calling again for the same model restarts its schedule.
    workScheduler.enqueueUniquePeriodicWork(workName, ExistingPeriodicWorkPolicy.REPLACE, workRequest);
  }
}
