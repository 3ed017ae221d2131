package com.qualeren.keyboard.framework.themes.internal.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import themedb.ThemeEntity;

/**
 * Room database of the downloaded keyboard themes: the single "themes" table.
 */
@Database(entities = {ThemeEntity.class}, version = 1)
public abstract class ThemesDatabase extends RoomDatabase {

    public abstract ThemesDao themesDao();

    @Override
    public void clearAllTables() {
        performClear(false, "themes");
    }
}
