package com.qualeren.keyboard.framework.themes.internal.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import themedb.ThemeEntity;

/**
 * Room database of the downloaded keyboard themes: the single "themes" table.
 */
@Database(entities = {ThemeEntity.class}, version = 1)
public abstract class ThemesDatabase extends RoomDatabase {

    public abstract ThemesDao themesDao();

    /** Room's step on opening (schema.SchemaCallback kind 1): the invalidation tracker starts on the database. */
    public final void onOpened(SupportSQLiteDatabase db) {
        internalInitInvalidationTracker(db);
    }

    @Override
    public void clearAllTables() {
        performClear(false, "themes");
    }
}
