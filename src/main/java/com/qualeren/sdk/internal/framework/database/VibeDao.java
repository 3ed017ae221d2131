/*
 * Queries vibes by category and type: the method binds its two arguments into a pooled
 * RoomSQLiteQuery and hands a task wrapping that query to Room's coroutine runner on the shared
 * database.
 */
package com.qualeren.sdk.internal.framework.database;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;

import kotlin.coroutines.Continuation;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

public final class VibeDao {
    public final RoomDatabase database;
    public final VibeInsertionAdapter insertAdapter;
    public final VibeInsertionAdapter deleteAdapter;
    public final SharedStatement sharedStatement;

    public VibeDao(RoomDatabase database) {
        this.database = database;
        insertAdapter = new VibeInsertionAdapter(database, 0);
        deleteAdapter = new VibeInsertionAdapter(database, 1);
        sharedStatement = new SharedStatement(this, database, 13);
    }

    public final Object queryVibesByCategoryAndType(String type, String category, Continuation continuation) {
        // The SQL's first placeholder is the category and the second is the type, the reverse of
        // the parameter order, so a call with type "gif" and category "fun" binds "fun" to index 1
        // and "gif" to index 2.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(
                "\n        SELECT * FROM vibes\n        JOIN vibes_categories ON vibes.rowid = vibes_categories.rowid\n        WHERE vibes_categories.category == ? AND vibes.type == ?\n        ", 2);
        if (category == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, category);
        }
        if (type == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, type);
        }
        CancellationSignal signal = new CancellationSignal();
        VibeQueryTask callable = new VibeQueryTask(this, query, 4);
        // Passing false runs the task outside a transaction.
        return CoroutinesRoom.execute(database, false, signal, callable, continuation);
    }
}
