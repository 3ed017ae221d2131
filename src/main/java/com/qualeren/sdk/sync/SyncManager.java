package com.qualeren.sdk.sync;

/**
 * What MochaSdk.start uses of the sync: the stored sync state, the logger, the status posted to
 * the app and the scheduler that starts the refresh and chains the diff syncs.
 */
public final class SyncManager {
    public final SyncStore syncStore;
    public final ChoiceResponse log;
    public final SyncStatusUpdater statusUpdater;
    public final SyncScheduler2 scheduler;

    public SyncManager(SyncStore syncStore, ChoiceResponse log, SyncStatusUpdater statusUpdater, SyncScheduler2 scheduler) {
        this.syncStore = syncStore;
        this.log = log;
        this.statusUpdater = statusUpdater;
        this.scheduler = scheduler;
    }
}
