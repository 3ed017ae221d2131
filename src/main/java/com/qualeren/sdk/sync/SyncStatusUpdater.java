package com.qualeren.sdk.sync;

import android.database.Cursor;

import androidx.lifecycle.MutableLiveData;

import com.qualeren.sdk.SyncData;
import com.qualeren.sdk.SyncStatus;
import com.qualeren.sdk.internal.framework.data.ClientConfigLoader;
import com.qualeren.sdk.internal.framework.data.SyncDataType;
import com.qualeren.sdk.internal.framework.database.Database;
import com.qualeren.sdk.internal.framework.database.DatabaseHolder;

/**
 * Posts the sync status to the app (MochaSdk.syncStatusLiveData): per data type, the rows held in
 * its table and when it last synced. Reads the database, so it runs off the main thread.
 */
public final class SyncStatusUpdater {
    public final SyncStore syncStore;
    public final DatabaseHolder database;
    public final MutableLiveData<SyncStatus> liveData;

    public SyncStatusUpdater(SyncStore syncStore, DatabaseHolder database, MutableLiveData<SyncStatus> liveData) {
        this.syncStore = syncStore;
        this.database = database;
        this.liveData = liveData;
    }

    public final void postUpdateSyncStatus() {
        liveData.postValue(new SyncStatus(data(SyncDataType.ADVERTS), data(SyncDataType.BANNERS),
                data(SyncDataType.BRANDS), data(SyncDataType.BRANDS_KEYWORDS), data(SyncDataType.CONFIG),
                data(SyncDataType.FILTER_WORDS), data(SyncDataType.KEYBOARD_THEMES), data(SyncDataType.PRODUCTS),
                data(SyncDataType.PRODUCTS_KEYWORDS), data(SyncDataType.QUICK_LINKS), data(SyncDataType.TRIGGERS),
                data(SyncDataType.SUGGESTIONS), data(SyncDataType.VIBES)));
    }

    private SyncData data(SyncDataType type) {
        Long lastSync = syncStore.getLastSync(type.key + "-sync");
        int items;
        if (type == SyncDataType.CONFIG) {
            items = syncStore.find(ClientConfigLoader.KEY) != null ? 1 : 0;
        } else {
            // The table names are the types' keys, fixed here, so the name is not a parameter.
            Database db = database.getDatabase();
            try (Cursor cursor = db.query("SELECT COUNT(*) FROM " + type.key, null)) {
                items = cursor.moveToFirst() ? cursor.getInt(0) : 0;
            }
        }
        return new SyncData(items, lastSync);
    }
}
