package com.qualeren.sdk.internal.framework.database;

/* Imports replaced by the mended names, or used only by left-out code:
import android.content.Context;
*/
import android.database.Cursor;
/* Imports replaced by the mended names, or used only by left-out code:
import android.os.AsyncTask;
import android.os.Build;
*/

/* LEFT OUT: imports of the left-out parts below: library internals under shortened names (kotlin-reflect storage and protos, Room statements, AsyncTask queue) and the language item sources (items.*, work.LanguageItemBinding), which are not written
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
*/
import androidx.collection.ArrayMap;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayDeque;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.ArrayList;
import java.util.Set;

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
    public final void loadAnalytics(ArrayMap keyMap) {
        Set keys = keyMap.keySet();
        if (keys.isEmpty()) {
            return;
        }
        // Split large key sets into batches of 999 to stay below the SQL variable limit
        if (keyMap.size() > 999) {
            ArrayMap batch = new ArrayMap(999);
            int capacity = keyMap.size();
            int index = 0;
            int count = 0;
            while (index < capacity) {
                batch.put(keyMap.keyAt(index), null);
                index++;
                if (++count == 999) {
                    loadAnalytics(batch);
                    // Copying back is needed because the recursive call writes its results only
                    // into batch.
                    keyMap.putAll((java.util.Map) batch);
                    batch.clear();
                    count = 0;
                }
            }
            // Flushes the last partial batch. When the size is an exact multiple of 999, count is
            // 0 here and nothing more runs.
            if (count > 0) {
                loadAnalytics(batch);
                keyMap.putAll((java.util.Map) batch);
            }
            return;
        }
        StringBuilder builder = new StringBuilder("SELECT `rowid`,`uid`,`type`,`clicks`,`impressions` FROM `analytics` WHERE `uid` IN (");
        int size = keys.size();
        StringUtil.appendPlaceholders(builder, size);
        // One bound argument per key; the statement ends in a closing parenthesis after the
        // placeholders.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.append(")").toString(), size + 0);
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
        Cursor cursor = DBUtil.query((RoomDatabase) first, query, false, null);
        try {
            int uidIndex = CursorUtil.getColumnIndex(cursor, "uid");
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

/* LEFT OUT: the queued task (tasks.QueuedTask, an AsyncTask) is not written; nothing constructs the task-queue form (LocalDataStore(int)) or calls runNext/enqueue
    /**
     * Starts the next queued task, or records null in fourth when the queue is empty, so the next
     * enqueue starts a task right away.
     * /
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
     * /
    public final void enqueue(QueuedTask task) {
        task.owner = this;
        ((ArrayDeque) third).add(task);
        if ((QueuedTask) fourth == null) {
            runNext();
        }
    }

*/
    /**
     * Runs the statement held in fourth inside a transaction. The statement is released even if
     * the delete throws.
     */
    public final void deleteAll() {
        ((RoomDatabase) first).assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = ((SharedSQLiteStatement) fourth).acquire();
        try {
            ((RoomDatabase) first).beginTransaction();
            try {
                statement.executeUpdateDelete();
                ((RoomDatabase) first).setTransactionSuccessful();
            } finally {
                ((RoomDatabase) first).endTransaction();
            }
        } finally {
            ((SharedSQLiteStatement) fourth).release(statement);
        }
    }

    /**
     * All rows are inserted in one transaction, so a failure rolls back the whole list.
     */
    public final void insertAll(ArrayList list) {
        ((RoomDatabase) first).assertNotSuspendingTransaction();
        ((RoomDatabase) first).beginTransaction();
        try {
            ((EntityInsertionAdapter) second).insert(list);
            ((RoomDatabase) first).setTransactionSuccessful();
        } finally {
            ((RoomDatabase) first).endTransaction();
        }
    }

    /**
     * Reads all quick links with their analytics. One transaction keeps the quick link rows and
     * the analytics lookup consistent with each other.
     */
    public final ArrayList getQuickLinks() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM quicklinks", 0);
        ((RoomDatabase) first).assertNotSuspendingTransaction();
        ((RoomDatabase) first).beginTransaction();
        ArrayList list;
        try {
            Cursor cursor = DBUtil.query((RoomDatabase) first, query, true, null);
            try {
                int uidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
                int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                int linkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "link");
                int thumbnailIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thumbnail");
                int valueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "value");
                int packageNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "packageName");
                int fallbackUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fallbackUrl");
                ArrayMap analyticsMap = new ArrayMap();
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
                    AnalyticsEntity analytics = key != null ? (AnalyticsEntity) analyticsMap.get(key) : null;
                    list.add(new QuickLinkWithAnalytics(quickLinkEntity, analytics));
                }
                ((RoomDatabase) first).setTransactionSuccessful();
            } finally {
                cursor.close();
                query.release();
            }
        } finally {
            ((RoomDatabase) first).endTransaction();
        }
        return list;
/* LEFT OUT: items.ItemSource/ItemLoader* and work.LanguageItemBinding are not written; nothing constructs this form
    }

    /**
     * Builds three item sources with modes 0, 1 and 2 plus a loader picked by API level. All of
     * them hold the application context, not the caller's context.
     * /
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
*/
    }

    /**
     * Database mode: first is the database, second the insert adapter used by insertAll, and
     * fourth the statement used by deleteAll.
     */
    public LocalDataStore(RoomDatabase database) {
        this.first = database;
        second = new QuickLinkInsertAdapter(database);
        third = new SharedStatement(this, database, 6);
        fourth = new SharedStatement(this, database, 8);
    }
}
