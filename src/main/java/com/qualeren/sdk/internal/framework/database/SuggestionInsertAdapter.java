/*
 * Room insertion adapter that writes either suggestion rows or suggestion-to-category links,
 * chosen by kind at construction: kind 0 targets the suggestions table, any other value the
 * suggestions_categories table. createQuery and bind must agree on that choice, since bind casts
 * the entity to that table's type.
 */
package com.qualeren.sdk.internal.framework.database;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class SuggestionInsertAdapter extends EntityInsertionAdapter {
    public final int kind;

    public SuggestionInsertAdapter(RoomDatabase sqlDatabase, int i) {
        super(sqlDatabase);
        this.kind = i;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                // INSERT OR REPLACE overwrites a row whose key clashes; nullif turns an id of 0
                // into NULL so the database assigns a new key.
                return "INSERT OR REPLACE INTO `suggestions` (`rowid`,`uid`,`value`) VALUES (nullif(?, 0),?,?)";
            default:
                return "INSERT OR REPLACE INTO `suggestions_categories` (`id`,`category`,`rowid`) VALUES (nullif(?, 0),?,?)";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement sqlStatement, Object obj) {
        switch (this.kind) {
            case 0:
                // Positions follow the column order in the query: rowid, uid, value.
                SuggestionRow suggestionRow = (SuggestionRow) obj;
                sqlStatement.bindLong(1, suggestionRow.id);
                if (suggestionRow.uid == null) {
                    sqlStatement.bindNull(2);
                } else {
                    sqlStatement.bindString(2, suggestionRow.uid);
                }
                sqlStatement.bindLong(3, suggestionRow.value);
                return;
            default:
                // Any object other than a SuggestionCategoryEntity here throws ClassCastException.
                SuggestionCategoryEntity suggestionCategoryEntity = (SuggestionCategoryEntity) obj;
                sqlStatement.bindLong(1, suggestionCategoryEntity.id);
                if (suggestionCategoryEntity.category == null) {
                    sqlStatement.bindNull(2);
                } else {
                    sqlStatement.bindString(2, suggestionCategoryEntity.category);
                }
                sqlStatement.bindLong(3, suggestionCategoryEntity.rowid);
                return;
        }
    }
}
