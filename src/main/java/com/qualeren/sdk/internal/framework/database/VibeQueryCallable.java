/*
 * Runs a Room query for a VibeDao when called, with kind choosing the shape of the result. Kind 0
 * maps each cursor row to a VibeEntity, and any other kind reads one integer from the first column
 * of the first row. Both branches close the cursor and release the query when done, so each
 * instance can be called only once.
 */
package com.qualeren.sdk.internal.framework.database;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

public final class VibeQueryCallable implements Callable {
    public final int kind;
    public final VibeDao owner;
    public final RoomSQLiteQuery query;

    public VibeQueryCallable(VibeDao owner, RoomSQLiteQuery query, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.query = query;
    }

    @Override
    public final Object call() {
        int kind = this.kind;
        RoomSQLiteQuery query = this.query;
        VibeDao owner = this.owner;
        // Only 0 has its own branch; every other value falls to the single-integer branch.
        switch (kind) {
            case 0:
                {
                    // The query runs without copying the cursor and without a cancellation signal.
                    Cursor cursor = DBUtil.query((RoomDatabase) owner.database, query, false, null);
                    ArrayList list;
                    try {
                        // Every column is looked up before any row is read, so a result that lacks
                        // any of these names fails at once with IllegalArgumentException, before
                        // any entity is built.
                        int uidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
                        int rowidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rowid");
                        int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                        int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
                        int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                        int thumbnailIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thumbnail");
                        int mochaRankIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mocha_rank");
                        int featuredIndex = CursorUtil.getColumnIndexOrThrow(cursor, "featured");
                        int creativesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "creatives");
                        int keywordsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "keywords");
                        // The cursor's count sizes the list up front, and a query with no rows
                        // yields an empty list, never null.
                        list = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            String uid = cursor.isNull(uidIndex) ? null : cursor.getString(uidIndex);
                            // The entity's id comes from the rowid column.
                            int rowid = cursor.getInt(rowidIndex);
                            String type = cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex);
                            long createdAt = cursor.getLong(createdAtIndex);
                            String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                            String thumbnail = cursor.isNull(thumbnailIndex) ? null : cursor.getString(thumbnailIndex);
                            int mochaRank = cursor.getInt(mochaRankIndex);
                            Integer featuredValue;
                            if (cursor.isNull(featuredIndex)) {
                                featuredValue = null;
                            } else {
                                featuredValue = cursor.getInt(featuredIndex);
                            }
                            // featured has three values: NULL gives null, 0 gives false, and any
                            // other integer, for example 1 or 5, gives true.
                            Boolean featured = featuredValue == null ? null : Boolean.valueOf(featuredValue.intValue() != 0);
                            String creatives = cursor.isNull(creativesIndex) ? null : cursor.getString(creativesIndex);
                            String keywords = cursor.isNull(keywordsIndex) ? null : cursor.getString(keywordsIndex);
                            list.add(new VibeEntity(rowid, uid, type, createdAt, name, thumbnail, mochaRank, featured, creatives, keywords));
                        }
                    } finally {
                        cursor.close();
                        // Releasing returns the query to Room's pool, so it must not be used after
                        // call returns or throws.
                        query.release();
                    }
                    return list;
                }
            default:
                {
                    Cursor cursor = DBUtil.query((RoomDatabase) owner.database, query, false, null);
                    try {
                        // An empty result or a NULL first column gives null instead of 0, while a
                        // single row holding 3 gives Integer 3.
                        return cursor.moveToFirst() && !cursor.isNull(0) ? Integer.valueOf(cursor.getInt(0)) : null;
                    } finally {
                        cursor.close();
                        query.release();
                    }
                }
        }
    }
}
