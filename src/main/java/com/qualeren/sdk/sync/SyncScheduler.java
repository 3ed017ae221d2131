/*
 * Builds and enqueues WorkManager requests for syncing: a one-time diff sync per data type, a
 * one-time refresh job, and bulk cancellation of sync work. Both enqueue methods follow the same
 * steps: choose the delay and constraints, add tags, attach input data, build the request, and
 * enqueue it as unique work, so a request already pending under the same name is kept or replaced
 * rather than duplicated. scheduleRefresh reads the refresh interval from SyncDelayCalculator's
 * store and config holder.
 */
package com.qualeren.sdk.sync;

import android.os.Build;

import androidx.work.Constraints;
import androidx.work.BackoffPolicy;
import androidx.work.Data;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptySet;
import kotlin.collections.SetsKt;
import kotlin.ranges.RangesKt;

import com.qualeren.sdk.internal.framework.api.response.ApiClientConfig;
import com.qualeren.sdk.internal.framework.data.SyncDataType;
import com.qualeren.sdk.internal.framework.workers.WorkManagerProvider;

import common.SyncInputFactory;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import java.time.Duration;

public final class SyncScheduler {
    public final SyncLog syncLog;
    public final WorkManagerProvider workerLauncher;
    public final SyncDelayCalculator syncDelayCalculator;

    public SyncScheduler(SyncLog syncLogger, WorkManagerProvider workLauncher, SyncDelayCalculator syncDelayCalculator) {
        Intrinsics.checkNotNullParameter(syncLogger, "syncLog");
        Intrinsics.checkNotNullParameter(workLauncher, "workerLauncher");
        Intrinsics.checkNotNullParameter(syncDelayCalculator, "syncDelayCalculator");
        this.syncLog = syncLogger;
        this.workerLauncher = workLauncher;
        this.syncDelayCalculator = syncDelayCalculator;
    }

    /**
     * Enqueues one diff sync for dataType, keyed by the type's workName when it has one.
     */
    public final void enqueueDiffSync(SyncDataType dataType, boolean initialSyncSequence) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(dataType);
        stringBuilder.append(" (beginDiffSyncWork, initialSyncSequence=");
        stringBuilder.append(initialSyncSequence);
        stringBuilder.append(')');
        SyncLog.log(stringBuilder.toString());
        SyncDataType syncDataType = dataType;
        // 12 seconds is the base for the exponential backoff between retries, not a start delay;
        // this request gets no initial delay.
        Duration initialDelay = Duration.ofSeconds(12L);
        String[] strArr = new String[3];
        strArr[0] = "MochaSdk-Sync";
        strArr[1] = "MochaSdk-DiffSync";
        String workName = dataType.workName;
        strArr[2] = workName;
        Set tags = SetsKt.setOf(strArr);
        Data inputData = SyncInputFactory.buildInputData(syncDataType, initialSyncSequence);
        // The backoff delay is then clamped to the range 10 000 ms to 18 000 000 ms (5 hours); 12
        // s becomes 12 000 ms, which stays unchanged.
        WorkRequest.Builder requestBuilder = new OneTimeWorkRequest.Builder(SyncWorker.class);
        // backoff policy and work policies are passed as their numeric codes
        requestBuilder.setBackoffCriteria(BackoffPolicy.EXPONENTIAL, RangesKt.coerceIn(initialDelay.toMillis(), 10000L, 18000000L), TimeUnit.MILLISECONDS);
        Set contentUriTriggers = new LinkedHashSet();
        // The first sync of a sequence may use any connected network at any battery level; later
        // diff syncs wait for an unmetered network and for the battery not to be low.
        NetworkType networkType = initialSyncSequence ? NetworkType.CONNECTED : NetworkType.UNMETERED;
        boolean requiresBatteryNotLow = true ^ initialSyncSequence;
        Set triggers = null;
        // contentUriTriggers is never filled, so on every API level the request gets an empty
        // trigger set.
        if (Build.VERSION.SDK_INT >= 24) {
            triggers = CollectionsKt.toSet(contentUriTriggers);
        }
        if (triggers == null) {
            triggers = EmptySet.INSTANCE;
        }
        // The Constraints arguments are, in order: network type, charging, device idle, battery
        // not low, storage not low, the two content-trigger delays (both -1) and the trigger set.
        requestBuilder.setConstraints(new Constraints(networkType, false, false, requiresBatteryNotLow, false, -1L, -1L, triggers));
        // Every request carries MochaSdk-Sync, the tag that cancelAllSyncWork cancels by, plus
        // MochaSdk-DiffSync and the work name.
        for (String tag : (Set<String>) tags) {
            requestBuilder.addTag(tag);
        }
        Data.Builder dataBuilder = new Data.Builder();
        dataBuilder.putAll(inputData);
        /* LEFT OUT: a shrunk WorkManager internal with no public counterpart (build() checks the data)
        dataBuilder.d(2);
        LEFT OUT end */
        requestBuilder.setInputData(dataBuilder.build());
        WorkRequest workRequest = requestBuilder.build();
        WorkManagerProvider workLauncher = this.workerLauncher;
        // Without a work name the request is enqueued plainly, so repeated calls add more
        // requests; with a name, KEEP leaves a sync already pending for that type in place and
        // drops the new one.
        if (workName == null) {
            workLauncher.getWorkManager().enqueue(Collections.singletonList(workRequest));
        } else if (workRequest instanceof OneTimeWorkRequest) {
            workLauncher.getWorkManager().enqueueUniqueWork(workName, ExistingWorkPolicy.KEEP, (OneTimeWorkRequest) workRequest);
        } else if (workRequest instanceof PeriodicWorkRequest) {
            workLauncher.getWorkManager().enqueueUniquePeriodicWork(workName, ExistingPeriodicWorkPolicy.KEEP, (PeriodicWorkRequest) workRequest);
        }
    }

    /**
     * Cancels each named unique sync job, then everything tagged MochaSdk-Sync, which also covers
     * diff syncs enqueued without a name; refresh work, named and tagged only Sync-Refresher, is
     * not cancelled here.
     */
    public final void cancelAllSyncWork() {
        Iterator it = ((Iterable) CollectionsKt.listOf(new String[]{"Adverts-Sync", "Brands-Sync", "Config-Sync", "FilterWords-Sync", "KeyboardThemes-Sync", "Products-Sync", "QuickLinks-Sync", "Suggestions-Sync", "Triggers-Sync", "Vibes-Sync"})).iterator();
        while (it.hasNext()) {
            String uniqueWorkName = (String) it.next();
            WorkManager workManager = this.workerLauncher.getWorkManager();
            workManager.cancelUniqueWork(uniqueWorkName);
        }
        this.workerLauncher.getWorkManager().cancelAllWorkByTag("MochaSdk-Sync");
    }

    /**
     * Schedules the refresh worker: shouldForce removes any delay, and otherwise
     * intervalMinutesOverride takes priority over the configured interval.
     */
    public final void scheduleRefresh(boolean shouldForce, Integer intervalMinutesOverride) {
        SyncDelayCalculator delayCalculator = this.syncDelayCalculator;
        Duration duration = null;
        if (!shouldForce) {
            if (intervalMinutesOverride != null) {
                duration = Duration.ofMinutes(intervalMinutesOverride.intValue());
            } else {
                // the interval from the config is only used once the client config has been synced
                if (delayCalculator.store.find("client_config-sync") != null) {
                    // Once the config is synced but has no updateIntervalMinutes, the delay falls
                    // back to 1440 minutes (24 hours); before the config is synced the delay stays
                    // null and the refresh can run at once.
                    ApiClientConfig.SyncConfig syncConfig = delayCalculator.configHolder.getConfig().syncConfig;
                    Long syncIntervalMinutes = syncConfig != null ? syncConfig.updateIntervalMinutes : null;
                    duration = Duration.ofMinutes(syncIntervalMinutes != null ? syncIntervalMinutes.longValue() : 1440L);
                }
            }
        }
        Duration duration2 = duration;
        // One minute is only the backoff base between retries, clamped into the same range of 10
        // 000 ms to 18 000 000 ms.
        Duration initialDelay = Duration.ofMinutes(1L);
        Set tags = SetsKt.setOf("Sync-Refresher");
        WorkRequest.Builder requestBuilder = new OneTimeWorkRequest.Builder(SyncRefreshWorker.class);
        requestBuilder.setBackoffCriteria(BackoffPolicy.EXPONENTIAL, RangesKt.coerceIn(initialDelay.toMillis(), 10000L, 18000000L), TimeUnit.MILLISECONDS);
        Set triggers = new LinkedHashSet();
        Set triggers2 = null;
        if (Build.VERSION.SDK_INT >= 24) {
            triggers2 = CollectionsKt.toSet(triggers);
        }
        if (triggers2 == null) {
            triggers2 = EmptySet.INSTANCE;
        }
        Set set = tags;
        // The refresh needs only a connected network, and its trigger set is empty as in the diff
        // sync.
        Constraints constraints = new Constraints(NetworkType.CONNECTED, false, false, false, false, -1L, -1L, triggers2);
        requestBuilder.setConstraints(constraints);
        // Example: an override of 30 gives an initial delay of 1 800 000 ms, while a forced
        // refresh skips this step and runs as soon as the network allows.
        if (duration2 != null) {
            requestBuilder.setInitialDelay(duration2.toMillis(), TimeUnit.MILLISECONDS);
        }
        for (String tag : (Set<String>) set) {
            requestBuilder.addTag(tag);
        }
        HashMap values = new HashMap<>();
        // The worker receives max-retries = 3 as its only input value.
        values.put("max-retries", 3);
        Data inputData = new Data(values);
        Data.toByteArrayInternalV1(inputData);
        requestBuilder.setInputData(inputData);
        WorkRequest workRequest = requestBuilder.build();
        WorkManagerProvider workLauncher2 = this.workerLauncher;
        if (workRequest instanceof OneTimeWorkRequest) {
            // A forced or overridden refresh uses REPLACE so its new delay takes the place of a
            // pending refresh; a routine call uses KEEP so it does not push back a refresh that is
            // already waiting.
            workLauncher2.getWorkManager().enqueueUniqueWork("Sync-Refresher", (shouldForce || intervalMinutesOverride != null) ? ExistingWorkPolicy.REPLACE : ExistingWorkPolicy.KEEP, (OneTimeWorkRequest) workRequest);
        } else if (workRequest instanceof PeriodicWorkRequest) {
            workLauncher2.getWorkManager().enqueueUniquePeriodicWork("Sync-Refresher", ExistingPeriodicWorkPolicy.KEEP, (PeriodicWorkRequest) workRequest);
        }
    }
}
