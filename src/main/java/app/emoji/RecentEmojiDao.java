/*
 * Room data access for the recent_emojis table. Rows are written through an INSERT OR REPLACE
 * adapter. A shared delete statement cuts the table down to its newest rows. getRecentEmojis reads
 * every row, newest first, and count returns the number of rows. Neither the insert nor the trim
 * is run from inside this class; callers use the adapter and statement fields directly.
 */
package app.emoji;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import java.util.ArrayList;

public final class RecentEmojiDao {
    public final RoomDatabase __db;
    /**
     * Where a new row conflicts with an existing one on a unique constraint, INSERT OR REPLACE
     * replaces the old row, which refreshes its last_used_time.
     */
    public final EntityInsertionAdapter<RecentEmoji> __insertionAdapterOfRecentEmoji;
    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public RecentEmojiDao(RoomDatabase sqlDatabase) {
        this.__db = sqlDatabase;
        this.__insertionAdapterOfRecentEmoji = new EntityInsertionAdapter<RecentEmoji>(sqlDatabase) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `recent_emojis` (`id`,`label`,`last_used_time`) VALUES (?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, RecentEmoji entity) {
                // Bind indexes start at 1 and follow the column order of the insert query;
                // nullable strings must go through bindNull instead of bindString.
                if (entity.emojiId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.emojiId);
                }
                if (entity.label == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.label);
                }
                // The timestamp is a primitive long, so it has no null case.
                statement.bindLong(3, entity.lastUsedTime);
            }
        };
        // Keeps the 100 most recently used emojis and deletes the rest.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(sqlDatabase) {
            @Override
            protected String createQuery() {
                return "DELETE FROM recent_emojis WHERE id NOT IN (SELECT id FROM recent_emojis ORDER BY last_used_time DESC LIMIT 100)";
            }
        };
    }

    /**
     * Returns every stored row ordered by last_used_time, newest first; an empty table gives an
     * empty list.
     */
    public final ArrayList getRecentEmojis() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM recent_emojis ORDER BY last_used_time DESC", 0);
        // Room forbids running this blocking query inside a suspending transaction.
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, query, false);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int labelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "label");
            int lastUsedTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "last_used_time");
            // The list is sized to the cursor's row count, and NULL columns become null fields in
            // each RecentEmoji.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                arrayList.add(new RecentEmoji(cursor.isNull(idIndex) ? null : cursor.getString(idIndex), cursor.isNull(labelIndex) ? null : cursor.getString(labelIndex), cursor.getLong(lastUsedTimeIndex)));
            }
            return arrayList;
        } finally {
            // Runs even when reading fails, so the cursor is closed and the query is returned to
            // Room's pool every time.
            cursor.close();
            query.release();
        }
    }

    public final int count() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM recent_emojis", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, query, false);
        try {
            // COUNT(*) always yields one row; the 0 fallback covers only a cursor with no rows.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
