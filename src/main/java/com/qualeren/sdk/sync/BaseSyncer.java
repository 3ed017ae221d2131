package com.qualeren.sdk.sync;

import app.MochaApp;
import app.task.TaskRunner;

import com.qualeren.sdk.internal.framework.api.BaseUrls;
import com.qualeren.sdk.internal.framework.api.response.ApiClientConfig;
import com.qualeren.sdk.internal.framework.data.ClientConfigLoader;
import com.qualeren.sdk.internal.framework.data.SyncDataType;
import com.qualeren.sdk.internal.framework.database.Database;
import com.qualeren.sdk.internal.framework.database.DatabaseHolder;
import com.qualeren.sdk.sync.api.SyncApi;
import com.qualeren.sdk.sync.di.SyncComponent;
import com.qualeren.sdk.sync.di.SyncWorkerProvider;
import com.squareup.moshi.Moshi;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import sync.SyncHelper;

/**
 * A delta sync of one data type: from the ref the client holds to the server's head ref, page by
 * page (each page is one TaskRunner run inside a database transaction), then the full-text
 * rebuild. The syncers (BrandSyncHandler, TableSyncer, ...) say how their rows are written.
 */
public abstract class BaseSyncer extends SyncTask {
    public final SyncDataType dataType;
    public final Class itemClass;
    public final boolean initialSync;

    public Moshi moshi;
    public DatabaseHolder database;
    public ClientConfigLoader clientConfigLoader;
    public SyncApi syncApi;
    public SyncWorkerProvider syncWorkerProvider;
    public Object syncConfig;
    public BaseUrls baseUrls;
    public SyncLog syncLog;
    public SyncHelper helper;

    public BaseSyncer(SyncDataType dataType, Class itemClass, boolean initialSync, Function0 cancelSignal) {
        super(cancelSignal);
        this.dataType = dataType;
        this.itemClass = itemClass;
        this.initialSync = initialSync;
    }

    public abstract void clearData(Database database);

    public abstract void deleteEntries(Database database, List uids);

    public abstract void insertEntries(Database database, List items);

    public abstract void saveEntries(Database database, List items);

    /** Refreshes the type's spelling-correction words after a sync; types without full-text search have none. */
    public void rebuildFts(Database database) {
    }

    /** Tells the app of a sync's added rows under the notification's uuid; most types have none to tell. */
    public void notifyContentChanged(String namespace, List items) {
    }

    /**
     * Takes the sync's parts from the registry's sync component (MochaApp.sync), which must be set
     * before any syncer is built, and returns it for the parts that only some syncers use.
     */
    protected final SyncComponent injectFromRegistry() {
        SyncComponent component = MochaApp.sync;
        if (component == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sync");
            throw null;
        }
        moshi = component.moshi;
        database = component.database;
        clientConfigLoader = component.networkClient;
        syncApi = (SyncApi) component.syncApiProvider.get();
        syncWorkerProvider = (SyncWorkerProvider) component.syncWorkerProvider.get();
        syncConfig = component.syncConfig;
        syncLog = component.syncLog;
        return component;
    }

    public final Moshi getJsonAdapterFactory() {
        return moshi;
    }

    public final DatabaseHolder getDatabase() {
        return database;
    }

    @Override
    public SyncResult build() {
        SyncLog.log(dataType + " (build, initialSync=" + initialSync + ")");
        helper = syncWorkerProvider.get(dataType);
        String clientId = clientConfigLoader.clientKey;
        String headRef;
        try {
            headRef = helper.fetchHeadRef();
        } catch (java.io.IOException e) {
            SyncLog.logError(e);
            return new SyncFailure(dataType);
        }
        Database db = database.getDatabase();
        String startRef = helper.getRef(clientId);
        if (startRef == null) {
            // Nothing held for this client: the table starts over from the config's start ref.
            clearData(db);
            ApiClientConfig.SyncConfig config = clientConfigLoader.getConfig().syncConfig;
            startRef = config != null && config.startRef != null ? config.startRef : "0";
        }
        List added = new ArrayList();
        while (!startRef.equals(headRef)) {
            if (isCancelled()) {
                return new JsonErrors(dataType);
            }
            Ref.ObjectRef newItems = new Ref.ObjectRef();
            db.runInTransaction(new TaskRunner(this, startRef, headRef, newItems, 3));
            if (newItems.element != null) {
                added.addAll((List) newItems.element);
            }
            String reached = helper.getRef(clientId);
            if (reached == null || reached.equals(startRef)) {
                // The server gave no new ref: stop here, the next sync starts from this one.
                break;
            }
            startRef = reached;
        }
        rebuildFts(db);
        if (!added.isEmpty()) {
            // One notification for the whole sync's added rows (MochaSdk.Content for vibes).
            notifyContentChanged(UUID.randomUUID().toString(), added);
        }
        return new SyncSuccess(dataType, null, added.size());
    }
}
