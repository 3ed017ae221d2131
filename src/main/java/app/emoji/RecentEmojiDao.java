package app.emoji;

import adapters.EntityAdapter;
import adapters.SharedStatement;

import android.database.Cursor;

import com.bumptech.glide.CursorHelper;

import database.SqlDatabase;
import database.SqlQuery;

import dbutil.ContextExtKt;

import java.util.ArrayList;

public final class RecentEmojiDao {
    public final SqlDatabase __db;
    public final EntityAdapter __insertionAdapterOfRecentEmoji;
    public final SharedStatement __preparedStmtOfDeleteAll;

    public RecentEmojiDao(SqlDatabase sqlDatabase) {
        this.__db = sqlDatabase;
        this.__insertionAdapterOfRecentEmoji = new EntityAdapter(this, sqlDatabase, 8);
        this.__preparedStmtOfDeleteAll = new SharedStatement(this, sqlDatabase, 1);
    }

    /**
     * Returns all recent emojis, most recently used first; an empty table gives an empty list.
     */
    public final ArrayList getRecentEmojis() {
        SqlQuery query = SqlQuery.acquire(0, "SELECT * FROM recent_emojis ORDER BY last_used_time DESC");
        this.__db.assertQueryAllowed();
        Cursor cursor = ContextExtKt.query(this.__db, query, false);
        try {
            int idIndex = CursorHelper.getColumnIndexOrThrow(cursor, "id");
            int labelIndex = CursorHelper.getColumnIndexOrThrow(cursor, "label");
            int lastUsedTimeIndex = CursorHelper.getColumnIndexOrThrow(cursor, "last_used_time");
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // id and label are read as null when the column is null; last_used_time reads 0
                // for null, as getLong does.
                arrayList.add(new RecentEmoji(cursor.isNull(idIndex) ? null : cursor.getString(idIndex), cursor.isNull(labelIndex) ? null : cursor.getString(labelIndex), cursor.getLong(lastUsedTimeIndex)));
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Returns the number of rows, or 0 if the cursor has no first row.
     */
    public final int count() {
        SqlQuery query = SqlQuery.acquire(0, "SELECT COUNT(*) FROM recent_emojis");
        this.__db.assertQueryAllowed();
        Cursor cursor = ContextExtKt.query(this.__db, query, false);
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
