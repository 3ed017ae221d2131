package com.qualeren.sdk.sync;

import com.qualeren.sdk.internal.framework.data.ApiKeyStore;
import com.qualeren.sdk.internal.framework.data.AppPreferences;
import com.qualeren.sdk.internal.framework.data.ClientConfigLoader;
import com.qualeren.sdk.internal.framework.data.SyncDataType;
import com.qualeren.sdk.internal.framework.database.Database;
import com.qualeren.sdk.internal.framework.database.DatabaseHolder;

/**
 * Owner of SyncResetCoroutine: when the API key changed since the last start, the synced data of
 * the old key is dropped (rows, refs, sync times and the client config), so the next refresh syncs
 * everything anew for the new key.
 */
public final class SyncResetter {
    public final SyncScheduler workCanceller;
    public final ApiKeyStore apiKeyStore;
    public final SyncLog syncLog;
    public final AppPreferences preferences;
    public final DatabaseHolder database;

    public SyncResetter(SyncScheduler workCanceller, ApiKeyStore apiKeyStore, SyncLog syncLog,
            AppPreferences preferences, DatabaseHolder database) {
        this.workCanceller = workCanceller;
        this.apiKeyStore = apiKeyStore;
        this.syncLog = syncLog;
        this.preferences = preferences;
        this.database = database;
    }

    /** Runs the reset check (SyncResetCoroutine's body) at once on this thread. */
    public final void resetIfKeyChanged() {
        new SyncResetCoroutine(this, null).invoke(null);
    }

    /** Drops every synced type's rows and stored state. Needs a background thread (database). */
    public static void reset(SyncResetter resetter) {
        Database db = resetter.database.getDatabase();
        for (SyncDataType type : SyncDataType.values()) {
            String key = type.key + "-sync";
            resetter.preferences.putString(key, null);
            resetter.preferences.putString(key + "-head", null);
            resetter.preferences.putString(key + "-client", null);
            resetter.preferences.putString(key + "-time", null);
            if (type == SyncDataType.QUICK_LINKS) {
                db.compileStatement("DELETE FROM quicklinks").executeUpdateDelete();
            } else if (type != SyncDataType.CONFIG) {
                ((BaseSyncer) SyncFactory.createSync(type, false, () -> false)).clearData(db);
            }
        }
        resetter.preferences.putString(ClientConfigLoader.KEY, null);
    }
}
