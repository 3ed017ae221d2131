package com.qualeren.sdk.internal.framework.database;

import android.os.CancellationSignal;

import coroutines.Continuation2;
import dbcoroutines.CoroutineQueries;
import sqlstore.SqlDatabase;
import sqlstore.SqlQuery;
import statements.SharedStatement;

public final class VibeDao {
    public final SqlDatabase database;
    public final VibeEntityAdapter insertAdapter;
    public final VibeEntityAdapter deleteAdapter;
    public final SharedStatement sharedStatement;

    public VibeDao(SqlDatabase database) {
        this.database = database;
        insertAdapter = new VibeEntityAdapter(database, 0);
        deleteAdapter = new VibeEntityAdapter(database, 1);
        sharedStatement = new SharedStatement(this, database, 13);
    }

    /**
     * The query joins vibes_categories on rowid, so a vibe appears once per matching category row
     * and an unmatched vibe never appears.
     */
    public final Object queryVibesByCategoryAndType(String type, String category, Continuation2 continuation) {
        SqlQuery query = SqlQuery.acquire(2,
                "\n        SELECT * FROM vibes\n        JOIN vibes_categories ON vibes.rowid = vibes_categories.rowid\n        WHERE vibes_categories.category == ? AND vibes.type == ?\n        ");
        // Placeholder 1 is the category and placeholder 2 is the type, which is the reverse of the
        // parameter order; null binds as SQL NULL, and "== NULL" matches no row.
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
        // A fresh signal is made per call, so no caller can cancel this query through it.
        CancellationSignal signal = new CancellationSignal();
        VibeDaoCallable callable = new VibeDaoCallable(this, query, 4);
        return CoroutineQueries.execute(database, signal, callable, continuation);
    }
}
