/*
 * Reads suggestions from the Room database, either by uid pattern alone or also limited to a set
 * of categories, and holds the adapters that write them. Each query acquires a pooled
 * RoomSQLiteQuery, binds its arguments by position, runs it through DBUtil and copies the rows
 * into a SuggestionRow array sized by the cursor's count. The cursor is closed and the query
 * released on both the normal and the failing path.
 */
package com.qualeren.sdk.internal.framework.database;

import androidx.room.util.StringUtil;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.Iterator;
import java.util.Set;

/**
 * The four fields hold different types depending on the constructor. Only the RoomDatabase
 * constructor stores what the query methods cast, so calling them on any other instance throws
 * ClassCastException.
 */
public final class SuggestionsTableHandle {
    /**
     * The RoomDatabase the queries run against, or the tab navigator in the other constructor.
     */
    public Object database;
    /**
     * Adapter for suggestion rows, or the link navigator in the other constructor.
     */
    public final Object suggestionInsertAdapter;
    public Object categoryInsertAdapter;
    public Object deleteAdapter;

    // The home navigator: the tab navigator, the link navigator (an app.keyboard.callbacks.LinkNavigator,
    // typed Object while that class is out of the build) and the shop and news URLs.
    public SuggestionsTableHandle(tc.TabNavigator owner, Object linkNavigator) {
        this.database = owner;
        this.suggestionInsertAdapter = linkNavigator;
        this.categoryInsertAdapter = "null";
        this.deleteAdapter = "null";
    }

    public final SuggestionRow[] getSuggestions(int limit, String uidPattern) {
        // The ESCAPE character is a single backslash, so callers escape % and _ with it to match
        // them literally; a null pattern binds NULL and matches no rows, and SQLite treats a
        // negative LIMIT as no limit.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM suggestions WHERE uid LIKE ? ESCAPE '\\' ORDER BY uid ASC LIMIT ?", 2);
        if (uidPattern == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, uidPattern);
        }
        query.bindLong(2, limit);
        ((RoomDatabase) this.database).assertNotSuspendingTransaction();
        int index = 0;
        Cursor cursor = DBUtil.query((RoomDatabase) this.database, query, false, null);
        try {
            int rowidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rowid");
            int uidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            int valueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "value");
            // Sized from the cursor's count up front; index fills it in cursor order, which is
            // sorted by uid.
            SuggestionRow[] suggestionRowArr = new SuggestionRow[cursor.getCount()];
            while (cursor.moveToNext()) {
                int rowid = cursor.getInt(rowidIndex);
                String uid = cursor.isNull(uidIndex) ? null : cursor.getString(uidIndex);
                int value = cursor.getInt(valueIndex);
                suggestionRowArr[index] = new SuggestionRow(rowid, uid, value);
                index++;
            }
            // Release returns the query to Room's pool, so it must not be used after this.
            cursor.close();
            query.release();
            return suggestionRowArr;
        } catch (Throwable th) {
            cursor.close();
            query.release();
            throw th;
        }
    }

    public final SuggestionRow[] getSuggestionsByCategories(int limit, String uidPattern, Set set) {
        int size = set.size();
        // DISTINCT keeps a suggestion linked to several of the requested categories from appearing
        // more than once.
        StringBuilder builder = new StringBuilder("SELECT DISTINCT s.rowid, uid, value FROM suggestions AS s JOIN suggestions_categories AS c ON s.rowid = c.rowid WHERE c.category IN (");
        // one placeholder per category
        StringUtil.appendPlaceholders(builder, size);
        builder.append(") AND uid LIKE ? ESCAPE '\\' ORDER BY uid ASC LIMIT ?");
        String sql = builder.toString();
        // Arguments are numbered from 1: categories take 1 to size, then the pattern at size + 1
        // and the limit at size + 2. With two categories the list reads IN (?,?), the pattern
        // binds at 3 and the limit at 4.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, size + 2);
        int index = 1;
        Iterator it = set.iterator();
        while (it.hasNext()) {
            String category = (String) it.next();
            if (category == null) {
                query.bindNull(index);
            } else {
                query.bindString(index, category);
            }
            index++;
        }
        int patternIndex = size + 1;
        if (uidPattern == null) {
            query.bindNull(patternIndex);
        } else {
            query.bindString(patternIndex, uidPattern);
        }
        query.bindLong(size + 2, limit);
        ((RoomDatabase) this.database).assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query((RoomDatabase) this.database, query, false, null);
        try {
            SuggestionRow[] suggestionRowArr = new SuggestionRow[cursor.getCount()];
            int row = 0;
            while (cursor.moveToNext()) {
                // Columns are read by position, matching the select list s.rowid, uid, value.
                int rowid = cursor.getInt(0);
                String uid = cursor.isNull(1) ? null : cursor.getString(1);
                int value = cursor.getInt(2);
                suggestionRowArr[row] = new SuggestionRow(rowid, uid, value);
                row++;
            }
            cursor.close();
            query.release();
            return suggestionRowArr;
        } catch (Throwable th) {
            cursor.close();
            query.release();
            throw th;
        }
    }

    public SuggestionsTableHandle(RoomDatabase sqlDatabase) {
        this.database = sqlDatabase;
        // Kind 0 writes suggestion rows and kind 1 category links.
        this.suggestionInsertAdapter = new SuggestionInsertAdapter(sqlDatabase, 0);
        this.categoryInsertAdapter = new SuggestionInsertAdapter(sqlDatabase, 1);
        this.deleteAdapter = new SharedStatement(this, sqlDatabase, 12);
    }
}
