/*
 * Reacts to WorkManager state lists for SyncScheduler2. Kind 0 watches the "Sync-Refresher" unique
 * work, and any other kind watches work tagged for diff sync. When a refresh succeeds, it enqueues
 * a unique QuickLinks request, queues eleven diff syncs and schedules the next refresh. When a
 * refresh fails, it reschedules with 15 as the interval. For diff work, each successful page whose
 * output names a next data type queues that type's next diff sync.
 */
package com.qualeren.sdk.sync;

import android.os.Build;

import androidx.lifecycle.Observer;
import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkRequest;

import com.qualeren.sdk.internal.framework.data.SyncDataType;
import com.qualeren.sdk.internal.framework.workers.WorkManagerProvider;

import common.SyncInputFactory;

import java.time.Duration;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptySet;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public final class SyncStateObserver implements Observer {
    public final int kind;
    public final SyncScheduler2 owner;

    public SyncStateObserver(SyncScheduler2 syncScheduler2, int kind) {
        this.kind = kind;
        this.owner = syncScheduler2;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(list, "list");
                // Only the first WorkInfo is checked, and an empty list does nothing.
                WorkInfo workInfo = (WorkInfo) CollectionsKt.firstOrNull(list);
                if (workInfo == null) {
                    return;
                }
                WorkInfo.State state = workInfo.getState();
                SyncLog syncLog = this.owner.syncLog;
                SyncScheduler syncScheduler = this.owner.syncWorkerLauncher;
                if (state == WorkInfo.State.SUCCEEDED) {
                    // initial-sync defaults to false when the worker left it out, and the same
                    // value goes to every diff sync below.
                    boolean initialSync = workInfo.getOutputData().getBoolean("initial-sync", false);
                    String message = "Sync Refresh Succeeded (initial sync=" + initialSync + ")";
                    syncLog.getClass();
                    SyncLog.logInfo(message);
                    syncScheduler.syncLog.getClass();
                    SyncLog.logInfo("Sync data");
                    SyncDataType dataType = SyncDataType.QUICK_LINKS;
                    Duration interval = Duration.ofSeconds(12L);
                    Set tags = SetsKt.setOf(new String[]{"MochaSdk-Sync", "QuickLinks"});
                    Data inputData = SyncInputFactory.buildInputData(dataType, null);
                    WorkRequest.Builder requestBuilder = new OneTimeWorkRequest.Builder(SyncWorker.class);
                    // The 12-second interval is 12000 ms, which lies inside the 10000 to 18000000
                    // ms (10 s to 5 h) range, so coerceIn leaves it at 12000.
                    requestBuilder.setBackoffCriteria(BackoffPolicy.EXPONENTIAL, RangesKt.coerceIn(interval.toMillis(), 10000L, 18000000L), TimeUnit.MILLISECONDS);
                    LinkedHashSet contentUriTriggers = new LinkedHashSet<>();
                    // contentUriTriggers stays empty, so the request has no content triggers on
                    // any API level.
                    Set triggers = Build.VERSION.SDK_INT >= 24 ? CollectionsKt.toSet(contentUriTriggers) : EmptySet.INSTANCE;
                    // The only requirement set here is a connected network.
                    Constraints constraints = new Constraints(NetworkType.CONNECTED, false, false, false, false, -1L, -1L, triggers);
                    requestBuilder.setConstraints(constraints);
                    for (String tag : (Set<String>) tags) {
                        requestBuilder.addTag(tag);
                    }
                    Data.Builder dataBuilder = new Data.Builder();
                    dataBuilder.putAll(inputData);
                    /* LEFT OUT: a shrunk WorkManager internal with no public counterpart (build() checks the data)
                    dataBuilder.d(3);
                    LEFT OUT end */
                    Data requestData = dataBuilder.build();
                    requestBuilder.setInputData(requestData);
                    WorkRequest request = requestBuilder.build();
                    boolean periodic = request instanceof PeriodicWorkRequest;
                    WorkManagerProvider workManagerProvider = syncScheduler.workerLauncher;
                    if (periodic) {
                        workManagerProvider.getWorkManager().enqueueUniquePeriodicWork("QuickLinks", ExistingPeriodicWorkPolicy.KEEP, (PeriodicWorkRequest) request);
                    } else if (request instanceof OneTimeWorkRequest) {
                        // KEEP means that while a QuickLinks request is already enqueued or
                        // running, this new one is dropped.
                        workManagerProvider.getWorkManager().enqueueUniqueWork("QuickLinks", ExistingWorkPolicy.KEEP, (OneTimeWorkRequest) request);
                    }
                    syncScheduler.enqueueDiffSync(SyncDataType.FILTER_WORDS, initialSync);
                    syncScheduler.enqueueDiffSync(SyncDataType.BANNERS, initialSync);
                    syncScheduler.enqueueDiffSync(SyncDataType.BRANDS, initialSync);
                    syncScheduler.enqueueDiffSync(SyncDataType.BRANDS_KEYWORDS, initialSync);
                    syncScheduler.enqueueDiffSync(SyncDataType.PRODUCTS, initialSync);
                    syncScheduler.enqueueDiffSync(SyncDataType.PRODUCTS_KEYWORDS, initialSync);
                    syncScheduler.enqueueDiffSync(SyncDataType.KEYBOARD_THEMES, initialSync);
                    syncScheduler.enqueueDiffSync(SyncDataType.SUGGESTIONS, initialSync);
                    syncScheduler.enqueueDiffSync(SyncDataType.ADVERTS, initialSync);
                    syncScheduler.enqueueDiffSync(SyncDataType.TRIGGERS, initialSync);
                    syncScheduler.enqueueDiffSync(SyncDataType.VIBES, initialSync);
                    // null is passed as the interval after success, where a failure passes 15.
                    syncScheduler.scheduleRefresh(false, null);
                } else {
                    WorkInfo.State failed = WorkInfo.State.FAILED;
                    // Any state other than SUCCEEDED or FAILED is ignored.
                    if (state == failed) {
                        syncLog.getClass();
                        SyncLog.logInfo("Sync Refresh Failed");
                        syncScheduler.scheduleRefresh(false, 15);
                    }
                }
                return;
            default:
                List<WorkInfo> workInfos = (List) obj;
                Intrinsics.checkNotNullParameter(workInfos, "list");
                SyncScheduler2 syncScheduler2 = this.owner;
                WorkInfo.State succeeded = WorkInfo.State.SUCCEEDED;
                for (WorkInfo info : workInfos) {
                    if (info.getState() == succeeded) {
                        Data outputData = info.getOutputData();
                        // A true diff-finished ends the chain for that work. Otherwise campaign-id
                        // names the next data type, and names that find cannot resolve are
                        // skipped.
                        if (!outputData.getBoolean("diff-finished", false)) {
                            String campaignId = outputData.getString("campaign-id");
                            if (campaignId != null) {
                                SyncDataType.Companion.getClass();
                                SyncDataType nextDataType = SyncDataType.find(campaignId);
                                if (nextDataType != null) {
                                    String message = nextDataType + " / queue next";
                                    syncScheduler2.syncLog.getClass();
                                    SyncLog.logWarning(message);
                                    boolean initialSync = outputData.getBoolean("initial-sync", false);
                                    // The next page carries the initial-sync flag of the page that
                                    // just finished.
                                    syncScheduler2.syncWorkerLauncher.enqueueDiffSync(nextDataType, initialSync);
                                }
                            }
                        }
                    }
                }
                return;
        }
    }
}
