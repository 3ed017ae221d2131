package com.qualeren.sdk.internal.framework.database;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Build;

import callbacks.ValueCallback;
import checks.NullChecks;
import collection.KeyMap;
import collection.KeySet;
import db.EntityInsertAdapter;
import db.SqlDatabase;
import db.SqlQuery;
import deserialized.ClassProto;
import ext.ContextExtKt;
import items.ItemLoader;
import items.ItemLoaderApi24;
import items.ItemLoaderLegacy;
import items.ItemSource;
import items.ItemSourceVersion;
import app.background.SwitchLambda;
import listutil.CollectionSizes;
import maps.MapSizing;
import proto.EnumEntryProto;
import resolve.NameTable;
import shared.SharedStatement;
import sqlite.SqlStatement;
import sqltext.SqlBuilder;
import sqlutil.SqlPlaceholders;
import storage.LazyValue;
import storage.LockBasedStorage;
import storage.Storage;
import tasks.QueuedTask;
import work.LanguageItemBinding;
import work.QueryCallback;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Four untyped slots whose meaning depends on the constructor; every method casts them, so call a
 * method only on an instance built by the constructor that fills its slots.
 */
public final class LocalDataStore {

    // The meaning of each slot depends on the constructor that filled it.
    public Object third;
    public Object fourth;
    public Object first;
    public Object second;

    /**
     * Any argument other than 3 sets up a serial task queue: a deque of pending tasks, the running
     * task in fourth, and a one-thread executor over queue. With 3, all slots stay null.
     */
    public LocalDataStore(int i) {
        if (i != 3) {
            third = new ArrayDeque<>();
            fourth = null;
            LinkedBlockingQueue<Runnable> queue = new LinkedBlockingQueue<>();
            first = queue;
            // One core and one max thread, so queued tasks run strictly one at a time in the order
            // they were enqueued.
            second = new ThreadPoolExecutor(1, 1, 1L, TimeUnit.SECONDS, queue);
            return;
        }
    }

    /**
     * Fills keyMap in place, mapping each uid key to its analytics row. Keys with no matching row
     * keep their existing value. An empty key set returns without touching the database.
     */
    public final void loadAnalytics(KeyMap keyMap) {
        KeySet keys = (KeySet) keyMap.keySet();
        if (keys.isEmpty()) {
            return;
        }
        // Split large key sets into batches of 999 to stay below the SQL variable limit
        if (keyMap.mapSize > 999) {
            KeyMap batch = new KeyMap(999);
            int capacity = keyMap.mapSize;
            int index = 0;
            int count = 0;
            while (index < capacity) {
                batch.put(keyMap.keyAt(index), null);
                index++;
                if (++count == 999) {
                    loadAnalytics(batch);
                    // Copying back is needed because the recursive call writes its results only
                    // into batch.
                    keyMap.putAll(batch);
                    batch.clear();
                    count = 0;
                }
            }
            // Flushes the last partial batch. When the size is an exact multiple of 999, count is
            // 0 here and nothing more runs.
            if (count > 0) {
                loadAnalytics(batch);
                keyMap.putAll(batch);
            }
            return;
        }
        StringBuilder builder = SqlBuilder.newStringBuilder("SELECT `rowid`,`uid`,`type`,`clicks`,`impressions` FROM `analytics` WHERE `uid` IN (");
        int size = keys.size();
        SqlPlaceholders.appendPlaceholders(size, builder);
        // One bound argument per key; the statement ends in a closing parenthesis after the
        // placeholders.
        SqlQuery query = SqlQuery.acquire(size + 0, builder.append(")").toString());
        int argIndex = 1;
        for (String uid : (Iterable<String>) keys) {
            // A null key is bound as SQL NULL. It never matches in an IN list, so it gets no row.
            if (uid == null) {
                query.bindNull(argIndex);
            } else {
                query.bindString(argIndex, uid);
            }
            argIndex++;
        }
        Cursor cursor = ContextExtKt.query((SqlDatabase) first, query, false);
        try {
            int uidIndex = com.bumptech.glide.e_2.V(cursor, "uid");
            // If the result has no uid column, the method returns with nothing loaded; the finally
            // block still closes the cursor.
            if (uidIndex == -1) {
                return;
            }
            while (cursor.moveToNext()) {
                String uid;
                if (cursor.isNull(uidIndex)) {
                    uid = null;
                } else {
                    uid = cursor.getString(uidIndex);
                }
                // Only uids already present as keys are filled, so rows for other uids are
                // ignored.
                if (uid != null && keyMap.containsKey(uid)) {
                    int rowid = cursor.getInt(0);
                    String entryUid = cursor.isNull(1) ? null : cursor.getString(1);
                    String type = cursor.isNull(2) ? null : cursor.getString(2);
                    int clicks = cursor.getInt(3);
                    int impressions = cursor.getInt(4);
                    keyMap.put(uid, new AnalyticsEntity(rowid, clicks, impressions, entryUid, type));
                }
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * Starts the next queued task, or records null in fourth when the queue is empty, so the next
     * enqueue starts a task right away.
     */
    public final void runNext() {
        AsyncTask task = (QueuedTask) ((ArrayDeque) third).poll();
        fourth = task;
        if (task != null) {
            task.executeOnExecutor((ThreadPoolExecutor) second);
        }
    }

    /**
     * Appends the task and starts it only when nothing is running; otherwise the running task is
     * expected to trigger runNext through owner when it finishes.
     */
    public final void enqueue(QueuedTask task) {
        task.owner = this;
        ((ArrayDeque) third).add(task);
        if ((QueuedTask) fourth == null) {
            runNext();
        }
    }

    /**
     * Runs the statement held in fourth inside a transaction. The statement is released even if
     * the delete throws.
     */
    public final void deleteAll() {
        ((SqlDatabase) first).assertNotSuspendingTransaction();
        SqlStatement statement = ((SharedStatement) fourth).acquire();
        try {
            ((SqlDatabase) first).beginTransaction();
            try {
                statement.executeUpdateDelete();
                ((SqlDatabase) first).setTransactionSuccessful();
            } finally {
                ((SqlDatabase) first).endTransaction();
            }
        } finally {
            ((SharedStatement) fourth).release(statement);
        }
    }

    /**
     * All rows are inserted in one transaction, so a failure rolls back the whole list.
     */
    public final void insertAll(ArrayList list) {
        ((SqlDatabase) first).assertNotSuspendingTransaction();
        ((SqlDatabase) first).beginTransaction();
        try {
            ((EntityInsertAdapter) second).insertAll(list);
            ((SqlDatabase) first).setTransactionSuccessful();
        } finally {
            ((SqlDatabase) first).endTransaction();
        }
    }

    /**
     * Reads all quick links with their analytics. One transaction keeps the quick link rows and
     * the analytics lookup consistent with each other.
     */
    public final ArrayList getQuickLinks() {
        SqlQuery query = SqlQuery.acquire(0, "SELECT * FROM quicklinks");
        ((SqlDatabase) first).assertNotSuspendingTransaction();
        ((SqlDatabase) first).beginTransaction();
        ArrayList list;
        try {
            Cursor cursor = ContextExtKt.query((SqlDatabase) first, query, true);
            try {
                int uidIndex = com.bumptech.glide.e_2.W(cursor, "uid");
                int titleIndex = com.bumptech.glide.e_2.W(cursor, "title");
                int linkIndex = com.bumptech.glide.e_2.W(cursor, "link");
                int thumbnailIndex = com.bumptech.glide.e_2.W(cursor, "thumbnail");
                int valueIndex = com.bumptech.glide.e_2.W(cursor, "value");
                int packageNameIndex = com.bumptech.glide.e_2.W(cursor, "packageName");
                int fallbackUrlIndex = com.bumptech.glide.e_2.W(cursor, "fallbackUrl");
                KeyMap analyticsMap = new KeyMap();
                // First pass: collect the uids only, so analytics can be loaded in one batched
                // query instead of one query per row.
                while (cursor.moveToNext()) {
                    String uid;
                    if (cursor.isNull(uidIndex)) {
                        uid = null;
                    } else {
                        uid = cursor.getString(uidIndex);
                    }
                    if (uid != null) {
                        analyticsMap.put(uid, null);
                    }
                }
                // Rewinds to before the first row so the second pass sees every row again.
                cursor.moveToPosition(-1);
                loadAnalytics(analyticsMap);
                list = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    String uid = cursor.isNull(uidIndex) ? null : cursor.getString(uidIndex);
                    String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                    String link = cursor.isNull(linkIndex) ? null : cursor.getString(linkIndex);
                    String thumbnail = cursor.isNull(thumbnailIndex) ? null : cursor.getString(thumbnailIndex);
                    Double value = cursor.isNull(valueIndex) ? null : Double.valueOf(cursor.getDouble(valueIndex));
                    String packageName = cursor.isNull(packageNameIndex) ? null : cursor.getString(packageNameIndex);
                    String fallbackUrl = cursor.isNull(fallbackUrlIndex) ? null : cursor.getString(fallbackUrlIndex);
                    QuickLinkEntity quickLinkEntity = new QuickLinkEntity(uid, title, link, thumbnail, value, packageName, fallbackUrl);
                    String key;
                    // A uid that is null gives a null analytics value rather than a lookup.
                    if (cursor.isNull(uidIndex)) {
                        key = null;
                    } else {
                        key = cursor.getString(uidIndex);
                    }
                    AnalyticsEntity analytics = key != null ? (AnalyticsEntity) analyticsMap.getOrDefault(key, null) : null;
                    list.add(new QuickLinkWithAnalytics(quickLinkEntity, analytics));
                }
                ((SqlDatabase) first).setTransactionSuccessful();
            } finally {
                cursor.close();
                query.release();
            }
        } finally {
            ((SqlDatabase) first).endTransaction();
        }
        return list;
    }

    /**
     * Builds three item sources with modes 0, 1 and 2 plus a loader picked by API level. All of
     * them hold the application context, not the caller's context.
     */
    public LocalDataStore(Context context, LanguageItemBinding item) {
        NullChecks.checkParameter(context, "context");
        Context indexContext = context.getApplicationContext();
        NullChecks.checkValue(indexContext, "context.applicationContext");
        ItemSource index = new ItemSource(indexContext, item, 0);
        Context contentContext = context.getApplicationContext();
        NullChecks.checkValue(contentContext, "context.applicationContext");
        ItemSource content = new ItemSource(contentContext, item, 1);
        Context loaderContext = context.getApplicationContext();
        NullChecks.checkValue(loaderContext, "context.applicationContext");
        int version = ItemSourceVersion.version;
        // API 24 and later get ItemLoaderApi24; older devices get the legacy loader.
        ItemLoader loader = Build.VERSION.SDK_INT >= 24 ? new ItemLoaderApi24(loaderContext, item)
                : new ItemLoaderLegacy(loaderContext, item);
        Context videoContext = context.getApplicationContext();
        NullChecks.checkValue(videoContext, "context.applicationContext");
        ItemSource video = new ItemSource(videoContext, item, 2);
        this.first = index;
        second = content;
        third = loader;
        fourth = video;
    }

    /**
     * Database mode: first is the database, second the insert adapter used by insertAll, and
     * fourth the statement used by deleteAll.
     */
    public LocalDataStore(SqlDatabase database) {
        this.first = database;
        second = new QueryCallback(this, database, 18);
        third = new QuickLinkSharedStatement(database, 0);
        fourth = new QuickLinkSharedStatement(database, 1);
    }

    /**
     * Indexes the enum entries by resolved name, keeping source order through a LinkedHashMap, and
     * sets up two lazily computed values in the descriptor's storage.
     */
    public LocalDataStore(ClassProto classDescriptor) {
        this.fourth = classDescriptor;
        List enumEntries = classDescriptor.classProto.enumEntryList;
        NullChecks.checkValue(enumEntries, "classProto.enumEntryList");
        Iterable iterable = (Iterable) enumEntries;
        ClassProto owner = (ClassProto) this.fourth;
        int mapCapacity = MapSizing.capacityFor(CollectionSizes.sizeOrDefault(iterable, 10));
        // Never sized below 16, even for few entries.
        int initialCapacity = mapCapacity < 16 ? 16 : mapCapacity;
        Map map = new LinkedHashMap<>(initialCapacity);
        for (Object element : iterable) {
            EnumEntryProto entry = (EnumEntryProto) element;
            map.put(NullChecks.nameAt((NameTable) owner.context.nameResolver, entry.name), element);
        }
        first = map;
        Storage storage = ((ClassProto) this.fourth).context.getStorage();
        SwitchLambda lambda = new SwitchLambda(22, this, (ClassProto) this.fourth);
        second = ((LockBasedStorage) storage).createLazyValue(lambda);
        Storage storage2 = ((ClassProto) this.fourth).context.getStorage();
        ValueCallback callback = new ValueCallback(this, 10);
        LockBasedStorage lockStorage = (LockBasedStorage) storage2;
        this.third = new LazyValue(lockStorage, callback);
    }
}
