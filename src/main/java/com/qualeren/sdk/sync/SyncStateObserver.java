package com.qualeren.sdk.sync;

import android.os.Build;

import androidx.lifecycle.n0_2;
import androidx.work.d0_2;
import androidx.work.e0_2;
import androidx.work.f0_2;
import androidx.work.g0_2;

import com.qualeren.sdk.internal.framework.data.SyncDataType;
import com.qualeren.sdk.internal.framework.workers.WorkManagerProvider;

import g7.h0_2;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * One class serves two observers. Kind 0 handles the refresh worker's results, and any other kind
 * handles diff-sync results.
 */
public final class SyncStateObserver implements n0_2 {
    public final int kind;
    public final SyncScheduler2 owner;

    public SyncStateObserver(SyncScheduler2 syncScheduler2, int kind) {
        this.kind = kind;
        this.owner = syncScheduler2;
    }

    @Override
    public final void b(Object obj) {
        switch (this.kind) {
            case 0:
                List list = (List) obj;
                uj.a_2.q(list, "list");
                e0_2 workInfo = (e0_2) kj.p_2.x1(list);
                // No work info yet means there is nothing to act on.
                if (workInfo == null) {
                    return;
                }
                d0_2 state = workInfo.b;
                SyncLog syncLog = this.owner.syncLog;
                SyncScheduler syncScheduler = this.owner.syncWorkerLauncher;
                // On success, the initial-sync flag from the worker output is carried into every
                // sync queued below.
                if (state == d0_2.SUCCEEDED) {
                    boolean initialSync = workInfo.c.b("initial-sync");
                    String message = "Sync Refresh Succeeded (initial sync=" + initialSync + ")";
                    syncLog.getClass();
                    SyncLog.logInfo(message);
                    syncScheduler.syncLog.getClass();
                    SyncLog.logInfo("Sync data");
                    SyncDataType dataType = SyncDataType.QUICK_LINKS;
                    bo.e_2 interval = bo.e_2.b(12L);
                    Set tags = h0_2.f2(new String[]{"MochaSdk-Sync", "QuickLinks"});
                    androidx.work.i_2 inputData = am.d0_2.L0(dataType, null);
                    f0_2 requestBuilder = new androidx.work.u(SyncWorker.class);
                    // The bounds 10,000 ms and 18,000,000 ms are 10 seconds and 5 hours.
                    requestBuilder.e(1, h0_2.M(interval.g(), 10000L, 18000000L), TimeUnit.MILLISECONDS);
                    LinkedHashSet contentUriTriggers = new LinkedHashSet<>();
                    Set triggers = Build.VERSION.SDK_INT >= 24 ? kj.p_2.Z1(contentUriTriggers) : kj.t_2.b;
                    androidx.work.e_2 constraints = new androidx.work.e_2(2, false, false, false, false, -1L, -1L, triggers);
                    requestBuilder.c.j = constraints;
                    for (String tag : (Set<String>) tags) {
                        requestBuilder.a(tag);
                    }
                    androidx.work.h_2 dataBuilder = new androidx.work.h_2();
                    dataBuilder.c(inputData.a);
                    dataBuilder.d(3);
                    androidx.work.i_2 requestData = dataBuilder.a();
                    requestBuilder.c.e = requestData;
                    g0_2 request = requestBuilder.b();
                    boolean periodic = request instanceof androidx.work.b0_2;
                    WorkManagerProvider workManagerProvider = syncScheduler.workManagerProvider;
                    // Either request kind is enqueued as unique work named "QuickLinks". A
                    // one-time request uses KEEP, so pending work with that name is not replaced.
                    if (periodic) {
                        workManagerProvider.workManager().d0("QuickLinks", 2, (androidx.work.b0_2) request);
                    } else if (request instanceof androidx.work.v_2) {
                        workManagerProvider.workManager().r("QuickLinks", androidx.work.j_2.KEEP, (androidx.work.v_2) request);
                    }
                    // The diff syncs are queued in this fixed order, after quick links and before
                    // the next refresh is scheduled.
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
                    syncScheduler.scheduleRefresh(false, null);
                } else {
                    d0_2 failed = d0_2.FAILED;
                    // States other than SUCCEEDED and FAILED are ignored. A failed refresh
                    // schedules the next one with 15 instead of null.
                    if (state == failed) {
                        syncLog.getClass();
                        SyncLog.logInfo("Sync Refresh Failed");
                        syncScheduler.scheduleRefresh(false, 15);
                    }
                }
                return;
            default:
                // Chains diff syncs. Each succeeded worker without "diff-finished" names the next
                // data type in "campaign-id". Unknown names and a missing id are skipped.
                List<e0_2> workInfos = (List) obj;
                uj.a_2.q(workInfos, "list");
                SyncScheduler2 syncScheduler2 = this.owner;
                d0_2 succeeded = d0_2.SUCCEEDED;
                for (e0_2 info : workInfos) {
                    if (info.b == succeeded) {
                        androidx.work.i_2 outputData = info.c;
                        if (!outputData.b("diff-finished")) {
                            String campaignId = outputData.c("campaign-id");
                            if (campaignId != null) {
                                SyncDataType.Companion.getClass();
                                SyncDataType nextDataType = db.d_2.L(campaignId);
                                if (nextDataType != null) {
                                    String message = nextDataType + " / queue next";
                                    syncScheduler2.syncLog.getClass();
                                    SyncLog.logWarning(message);
                                    // The initial-sync flag is passed on, so the whole chain keeps
                                    // the setting of the first sync.
                                    boolean initialSync = outputData.b("initial-sync");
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
