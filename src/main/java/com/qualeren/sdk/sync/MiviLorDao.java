/*
 * Runs one non-diff sync chosen by kind and reports it as a SyncResult. build takes every
 * dependency from the app's SyncComponent. It then either fetches, serialises and stores the
 * client config, or compares the quick-link head ref with the stored one and, when they differ,
 * rebuilds the quick-link table from the full server set in one transaction. An IOException from a
 * request or from parsing ends as SyncFailure, and the stored ref only moves after the rows are
 * written.
 */
package com.qualeren.sdk.sync;

import app.MochaApp;

import com.qualeren.sdk.internal.framework.api.response.ApiClientConfig;
import com.qualeren.sdk.internal.framework.data.ClientConfigLoader;
import com.qualeren.sdk.internal.framework.data.SyncDataType;
import com.qualeren.sdk.internal.framework.database.Database;
import com.qualeren.sdk.internal.framework.database.LocalDataStore;
import com.qualeren.sdk.internal.framework.database.QuickLinkEntity;
import com.qualeren.sdk.sync.api.ApiQuickLink;
import com.qualeren.sdk.sync.api.MainSyncApi;
import com.qualeren.sdk.sync.api.SyncApi;
import com.qualeren.sdk.sync.di.SyncComponent;
import com.qualeren.sdk.sync.di.SyncWorkerProvider;
import com.squareup.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

import okhttp3.ResponseBody;

import retrofit2.Response;

import sync.SyncHelper;

/**
 * The two syncs that are not diffs (SyncFactory ordinals 4 and 9). Kind 0 fetches the client config
 * from the main API and stores it where ClientConfigLoader reads it ("client_config"), marking
 * "client_config-sync". Kind 1 replaces the quick links with the server's current set when its ref
 * has moved.
 */
public final class MiviLorDao extends SyncTask {
    /**
     * Only 0 selects the config path; build runs the quick-link path for any other value.
     */
    public final int kind;

    public MiviLorDao(Function0 cancelSignal, int kind) {
        super(cancelSignal);
        this.kind = kind;
    }

    @Override
    public SyncResult build() {
        SyncComponent component = MochaApp.sync;
        SyncStore store = (SyncStore) component.syncStoreProvider.get();
        SyncDataType dataType = kind == 0 ? SyncDataType.CONFIG : SyncDataType.QUICK_LINKS;
        try {
            if (kind == 0) {
                Response<ApiClientConfig> response = ((MainSyncApi) component.eventsApiProvider.get()).getClientConfig().execute();
                ApiClientConfig config = response.body();
                // A non-2xx reply or a null body returns before any preference is written, so the
                // previously stored config stays in use.
                if (!response.isSuccessful() || config == null) {
                    SyncLog.logWarning(dataType + " request failed: HTTP " + response.code());
                    return new SyncFailure(dataType);
                }
                // The config is re-serialised with the shared Moshi so the stored string is in the
                // form its adapter reads back; the hex of its hashCode is stored beside it, e.g.
                // hashCode 255 is stored as "ff".
                String json = component.moshi.adapter(ApiClientConfig.class).toJson(config);
                store.preferences.putString(ClientConfigLoader.KEY, json);
                store.preferences.putString("client_config-sync", Integer.toHexString(json.hashCode()));
                store.recordSync("client_config-sync");
                return new SyncSuccess(dataType, null, 1);
            }
            SyncHelper helper = ((SyncWorkerProvider) component.syncWorkerProvider.get()).get(dataType);
            String clientId = component.networkClient.clientKey;
            String headRef = helper.fetchHeadRef();
            int delta = 0;
            // Equal refs mean the local set is current: nothing more is fetched and the result
            // carries delta 0.
            if (!headRef.equals(helper.getRef(clientId))) {
                // The whole current set: the diff from nothing to the head.
                Response<ResponseBody> response = ((SyncApi) component.syncApiProvider.get())
                        .fetchNextHashes("0", headRef, 1000).execute();
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    return new SyncFailure(dataType);
                }
                DiffResult diff;
                try (JsonReader reader = JsonReader.of(body.source())) {
                    diff = new DiffResultParser(component.moshi, ApiQuickLink.class).parse(reader);
                }
                ArrayList<QuickLinkEntity> links = new ArrayList<>();
                // Deleted items are not needed because the table is wiped before inserting; added
                // plus updated is the whole set, so 3 added and 2 updated give 5 rows and delta 5.
                List<Object> items = new ArrayList<>(diff.added);
                items.addAll(diff.updated);
                for (Object item : items) {
                    ApiQuickLink link = (ApiQuickLink) item;
                    links.add(new QuickLinkEntity(link.getUid(), link.title, link.link, link.thumbnail, link.value,
                            link.androidPackageName, link.fallbackUrl));
                }
                // Checked after parsing but before any write, so a cancelled run leaves the old
                // rows and ref in place.
                if (isCancelled()) {
                    return new JsonErrors(dataType);
                }
                Database db = component.database.getDatabase();
                LocalDataStore dao = db.quickLinksDao();
                // Delete and insert share one transaction, so a failing insert rolls back the
                // delete instead of leaving the table empty.
                db.runInTransaction(() -> {
                    dao.deleteAll();
                    dao.insertAll(links);
                });
                // Reached only after the write succeeded; if anything above threw, the old ref
                // stays and the next run fetches the set again.
                helper.saveRef(headRef, headRef, clientId);
                delta = links.size();
            }
            return new SyncSuccess(dataType, null, delta);
        } catch (IOException e) {
            SyncLog.logError(e);
            return new SyncFailure(dataType);
        }
    }
}
