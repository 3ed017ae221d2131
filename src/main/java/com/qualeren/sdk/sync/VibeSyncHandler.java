/*
 * Maps ApiVibe objects from the sync feed into Room rows with their category links, deletes or
 * clears them, rebuilds the vibe spellfix table, and announces which vibe types changed.
 * insertEntries maps every vibe before writing, inserts them all in one transaction, then pairs
 * the returned row ids with the input by position to write category rows in a second transaction.
 * notifyContentChanged depends on the contentNotifier that the constructor takes from the injected
 * SyncComponent.
 */
package com.qualeren.sdk.sync;

import app.MochaApp;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.types.Strings;

import com.qualeren.sdk.MochaSdkException;
import com.qualeren.sdk.VibeTypeParser;
import com.qualeren.sdk.content.ContentNotification;
import com.qualeren.sdk.internal.framework.api.response.ApiVibe;
import com.qualeren.sdk.internal.framework.data.ContentNotifier;
import com.qualeren.sdk.internal.framework.data.SyncDataType;
import com.qualeren.sdk.internal.framework.database.Converters;
import com.qualeren.sdk.internal.framework.database.Database;
import com.qualeren.sdk.internal.framework.database.VibeCategoryEntity;
import com.qualeren.sdk.internal.framework.database.VibeDao;
import com.qualeren.sdk.internal.framework.database.VibeEntity;
import com.qualeren.sdk.sync.api.SyncApi;
import com.qualeren.sdk.sync.di.SyncComponent;
import com.qualeren.sdk.sync.di.SyncWorkerProvider;

import com.squareup.moshi.Moshi;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;


public final class VibeSyncHandler extends BaseSyncer {
    public ContentNotifier contentNotifier;

    public VibeSyncHandler(boolean isInitialSync, Function0 cancelSignal) {
        super(SyncDataType.VIBES, ApiVibe.class, isInitialSync, cancelSignal);
        // The component from injectFromRegistry supplies dataStore, which is kept as the notifier
        // that notifyContentChanged publishes to.
        SyncComponent component = injectFromRegistry();
        SyncStore store = (SyncStore) component.syncStoreProvider.get();
        this.contentNotifier = component.dataStore;
    }

    @Override
    public final void clearData(Database database) {
        Intrinsics.checkNotNullParameter(database, "database");
        VibeDao vibeDao = database.vibeDao();
        RoomDatabase db = vibeDao.database;
        // assertNotMainThread throws on the main thread; the shared clear statement is then
        // borrowed, and the outer finally releases it even if the delete fails.
        db.assertNotMainThread();
        SharedSQLiteStatement clearStatement = vibeDao.sharedStatement;
        SupportSQLiteStatement statement = clearStatement.acquire();
        try {
            db.beginTransaction();
            try {
                statement.executeUpdateDelete();
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } finally {
            clearStatement.release(statement);
        }
        /* LEFT OUT: here the full-text table is kept in step by triggers (see the README), so it stays
        ViewExtKt.dropVirtualTable(database, "vibes_fts");
        LEFT OUT end */
    }

    @Override
    public final void deleteEntries(Database database, List data) {
        Intrinsics.checkNotNullParameter(database, "database");
        Intrinsics.checkNotNullParameter(data, "data");
        RoomDatabase db = database.vibeDao().database;
        db.assertNotMainThread();
        StringBuilder builder = new StringBuilder();
        builder.append("DELETE FROM vibes WHERE uid IN (");
        StringUtil.appendPlaceholders(builder, data.size());
        // The SQL gets one ? per uid; for example, two uids give DELETE FROM vibes WHERE uid IN
        // (?,?).
        SupportSQLiteStatement statement = db.compileStatement(builder.append(")").toString());
        int index = 1;
        // Bind indexes start at 1 and follow list order; null uids bind as NULL and match no row.
        for (String uid : (List<String>) data) {
            if (uid == null) {
                statement.bindNull(index);
            } else {
                statement.bindString(index, uid);
            }
            index++;
        }
        db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public final void insertEntries(Database database, List data) {
        try {
            Intrinsics.checkNotNullParameter(database, "database");
            Intrinsics.checkNotNullParameter(data, "data");
            ArrayList categoryEntities = new ArrayList<>();
            VibeDao vibeDao = database.vibeDao();
            Iterable vibes = (Iterable) data;
            int capacity = CollectionsKt.collectionSizeOrDefault(vibes, 10);
            ArrayList entities = new ArrayList<>(capacity);
            for (ApiVibe vibe : (Iterable<ApiVibe>) vibes) {
                // A Moshi instance is fetched from getJsonAdapterFactory for each vibe and used to
                // turn its creatives into JSON text.
                Moshi moshi = getJsonAdapterFactory();
                String uid = vibe.uid;
                // Only uid and type are required; a missing one throws MochaSdkException before
                // any write, so one bad vibe stops the whole batch and nothing is stored.
                if (uid == null) {
                    throw new MochaSdkException("ApiVibe Missing: uid");
                }
                String type = vibe.type;
                if (type == null) {
                    throw new MochaSdkException("ApiVibe Missing: type");
                }
                Long createdAt = vibe.createdAt;
                // A vibe without createdAt is stamped with the current wall-clock time in
                // milliseconds at the moment of mapping.
                long created = createdAt != null ? createdAt.longValue() : System.currentTimeMillis();
                String name = vibe.name;
                String thumbnail = vibe.thumbnail;
                Integer mochaRank = vibe.mochaRank;
                // A missing rank becomes 0 rather than causing an error.
                int rank = mochaRank != null ? mochaRank.intValue() : 0;
                Boolean manual = vibe.manual;
                String creatives = moshi.adapter(ApiVibe.CREATIVES_TYPE).toJson(vibe.creatives);
                // The keyword array is stored as a single string built by Converters.joinStrings.
                String keywords = Converters.joinStrings(vibe.keywords);
                entities.add(new VibeEntity(0, uid, type, created, name, thumbnail, rank, manual, creatives, keywords));
            }
            RoomDatabase db = vibeDao.database;
            db.assertNotMainThread();
            db.beginTransaction();
            List insertedIds;
            try {
                // The returned ids are kept because the category rows refer to a vibe by its row
                // id, not by its uid.
                insertedIds = vibeDao.insertAdapter.insertAndReturnIdsList(entities);
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
            int index = 0;
            // Walks the input a second time in the same order as the first pass, so index selects
            // the matching id from insertedIds.
            for (Object item : vibes) {
                int next = index + 1;
                List vibeCategories = null;
                // throwIndexOverflow throws once the counter has wrapped negative, so the throw
                // null is never reached.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                ApiVibe apiVibe = (ApiVibe) item;
                // the inserted row ids come back in the order of the input list
                int rowId = (int) ((Number) insertedIds.get(index)).longValue();
                // Example: a vibe stored as row 12 with categories a and b adds
                // VibeCategoryEntity(a, 12) and (b, 12), and a null array adds nothing.
                String[] categories = apiVibe.categories;
                if (categories != null) {
                    ArrayList entries = new ArrayList<>(categories.length);
                    for (String category : categories) {
                        entries.add(new VibeCategoryEntity(category, rowId));
                    }
                    vibeCategories = CollectionsKt.toList(entries);
                }
                if (vibeCategories != null) {
                    categoryEntities.addAll((Collection) vibeCategories);
                }
                index = next;
            }
            // The category write is skipped when no vibe had categories, and it runs in its own
            // transaction after the vibes have been committed.
            if (!categoryEntities.isEmpty()) {
                VibeDao categoryDao = database.vibeDao();
                RoomDatabase categoryDb = categoryDao.database;
                categoryDb.assertNotMainThread();
                categoryDb.beginTransaction();
                try {
                    categoryDao.deleteAdapter.insert(categoryEntities);
                    categoryDb.setTransactionSuccessful();
                } finally {
                    categoryDb.endTransaction();
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void notifyContentChanged(String namespace, List data) {
        // contentNotifier is set in the constructor; if it is still null, this throws
        // UninitializedPropertyAccessException.
        ContentNotifier contentNotifier = this.contentNotifier;
        if (contentNotifier == null) {
            Intrinsics.throwUninitializedPropertyAccessException("contentNotifier");
            throw null;
        }
        Iterable vibes = (Iterable) data;
        ArrayList types = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(vibes, 10));
        for (ApiVibe vibe : (Iterable<ApiVibe>) vibes) {
            // Each vibe's type string is parsed and the results are deduplicated: three vibes
            // parsing to X, X and Y give the set {X, Y}. An empty list still sends one
            // notification with an empty set.
            types.add(VibeTypeParser.parseVibeType(vibe.type));
        }
        Set typeSet = CollectionsKt.toSet(types);
        ContentNotification notification = new ContentNotification(namespace, typeSet);
        // Each call pushes one ContentNotification, carrying the namespace, through the notifier's
        // notifications stream.
        contentNotifier.notifications.onNext(notification);
    }

    @Override
    public final void saveEntries(Database database, List data) {
        Intrinsics.checkNotNullParameter(database, "database");
        Intrinsics.checkNotNullParameter(data, "data");
        // Saving only inserts; no rows are removed first.
        insertEntries(database, data);
    }

    @Override
    public final void rebuildFts(Database database) {
        Intrinsics.checkNotNullParameter(database, "database");
        String str = "vibes";
        // The vibes spellfix and spellfix_vocab tables are emptied before the INSERT ... SELECT
        // refills spellfix from vibes_vocab, so the rebuild does not add to old rows.
        database.compileStatement(Strings.concatThree("DELETE FROM ", str, "_spellfix")).execute();
        database.compileStatement(Strings.concatThree("DELETE FROM ", str, "_spellfix_vocab")).execute();
        database.compileStatement(Strings.concatFive("INSERT INTO ", str, "_spellfix(word, rank) SELECT term, cnt FROM ", str, "_vocab")).execute();
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The generic cast makes the compiler treat the throw as unchecked, and the method never
        // returns normally.
        throw (T) thrown;
    }
}
