package com.qualeren.sdk.internal.framework.database;

import android.database.Cursor;

import app.analytics2.Analytics;
import g7.ContextExtKt;
import ii.Timer;
import app.keyboard.callbacks.LinkNavigator;
import s.SqlPlaceholders;
import s2.SharedStatement;
import app.ime.LifecycleOwner;
import app.ime.Navigator;
import t.StringBuilders;
import t1.SqlDatabase;
import t1.SqlQuery;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

/**
 * The four fields hold different types depending on the constructor. Only the SqlDatabase
 * constructor stores what the query methods cast, so calling them on any other instance throws
 * ClassCastException.
 */
public final class SuggestionsTableHandle {
    public Object database;
    public final Object suggestionInsertAdapter;
    public Object categoryInsertAdapter;
    public Object deleteAdapter;

    public SuggestionsTableHandle(androidx.lifecycle.l0_2 owner, LinkNavigator linkNavigator) {
        this.database = owner;
        this.suggestionInsertAdapter = linkNavigator;
        this.categoryInsertAdapter = "null";
        this.deleteAdapter = "null";
    }

    /**
     * Returns at most limit rows whose uid matches the LIKE pattern, sorted by uid. A backslash in
     * the pattern escapes % and _. A null pattern binds NULL, which LIKE never matches.
     */
    public final SuggestionRow[] getSuggestions(int limit, String uidPattern) {
        SqlQuery query = SqlQuery.acquire(2, "SELECT * FROM suggestions WHERE uid LIKE ? ESCAPE '\\' ORDER BY uid ASC LIMIT ?");
        if (uidPattern == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, uidPattern);
        }
        query.bindLong(2, limit);
        ((SqlDatabase) this.database).assertNotSuspendingTransaction();
        int index = 0;
        Cursor cursor = ContextExtKt.query((SqlDatabase) this.database, query, false);
        try {
            // Columns are found by name, so the column order of SELECT * does not matter.
            int rowidIndex = com.bumptech.glide.e_2.W(cursor, "rowid");
            int uidIndex = com.bumptech.glide.e_2.W(cursor, "uid");
            int valueIndex = com.bumptech.glide.e_2.W(cursor, "value");
            // The array is sized from the row count, and each row fills the next slot.
            SuggestionRow[] suggestionRowArr = new SuggestionRow[cursor.getCount()];
            while (cursor.moveToNext()) {
                int rowid = cursor.getInt(rowidIndex);
                String uid = cursor.isNull(uidIndex) ? null : cursor.getString(uidIndex);
                int value = cursor.getInt(valueIndex);
                suggestionRowArr[index] = new SuggestionRow(rowid, uid, value);
                index++;
            }
            // Both the success and failure paths close the cursor and release the query; the catch
            // block rethrows after the same cleanup.
            cursor.close();
            query.release();
            return suggestionRowArr;
        } catch (Throwable th) {
            cursor.close();
            query.release();
            throw th;
        }
    }

    /**
     * Like getSuggestions, but limited to suggestions with at least one category in set. DISTINCT
     * keeps a suggestion that matches several categories to a single row.
     */
    public final SuggestionRow[] getSuggestionsByCategories(int limit, String uidPattern, Set set) {
        int size = set.size();
        StringBuilder builder = StringBuilders.create("SELECT DISTINCT s.rowid, uid, value FROM suggestions AS s JOIN suggestions_categories AS c ON s.rowid = c.rowid WHERE c.category IN (");
        // one placeholder per category
        SqlPlaceholders.append(size, builder);
        builder.append(") AND uid LIKE ? ESCAPE '\\' ORDER BY uid ASC LIMIT ?");
        String sql = builder.toString();
        // Arguments are one per category, then the pattern, then the limit. With 3 categories, the
        // pattern goes at index 4 and the limit at index 5.
        SqlQuery query = SqlQuery.acquire(size + 2, sql);
        int index = 1;
        // Categories bind in the set's iteration order; only their count has to match the
        // placeholders.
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
        ((SqlDatabase) this.database).assertNotSuspendingTransaction();
        Cursor cursor = ContextExtKt.query((SqlDatabase) this.database, query, false);
        try {
            SuggestionRow[] suggestionRowArr = new SuggestionRow[cursor.getCount()];
            int row = 0;
            while (cursor.moveToNext()) {
                // Columns are read by position, matching the explicit select list: 0 rowid, 1 uid,
                // 2 value.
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

    public SuggestionsTableHandle(SqlDatabase sqlDatabase) {
        this.database = sqlDatabase;
        this.suggestionInsertAdapter = new SuggestionInsertAdapter(sqlDatabase, 0);
        this.categoryInsertAdapter = new SuggestionInsertAdapter(sqlDatabase, 1);
        this.deleteAdapter = new SharedStatement(this, sqlDatabase, 12);
    }

    public SuggestionsTableHandle(zn.Source source, zn.Target target) {
        this.database = source;
        this.suggestionInsertAdapter = target;
        this.categoryInsertAdapter = null;
        this.deleteAdapter = null;
    }

    public SuggestionsTableHandle(Navigator navigator, Analytics analytics, Timer timer, LifecycleOwner lifecycleOwner) {
        this.database = navigator;
        this.suggestionInsertAdapter = analytics;
        this.categoryInsertAdapter = timer;
        this.deleteAdapter = lifecycleOwner;
    }

    public SuggestionsTableHandle() {
        this.database = null;
        this.suggestionInsertAdapter = new ArrayList();
        this.categoryInsertAdapter = null;
        this.deleteAdapter = "";
    }
}
