/*
 * Builds the Room wiring for the theme database: an invalidation tracker over the "themes" table,
 * an open helper whose callback is a RoomOpenHelper, and a lazily created ThemesDao. Room calls
 * createOpenHelper while the database is built, and the DAO accessor may be called from several
 * threads.
 */
package com.qualeren.keyboard.framework.themes.internal.database;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import schema.SchemaCallback;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration;

/**
 * Database implementation for the "themes" table. It hands out a single lazily created
 * ThemesDao.
 */
public final class ThemesDatabase_Impl extends ThemesDatabase {

    /**
     * Volatile so that the unlocked read in themesDao() sees a fully constructed DAO once another
     * thread has stored it.
     */
    public volatile ThemesDao themesDao;

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Both maps are empty, so no shadow tables and no views are mapped onto the tracked table.
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        return new InvalidationTracker(this, hashMap, hashMap2, "themes");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // RoomOpenHelper compares these two hash strings with the identity stored in an existing
        // database file; a mismatch makes Room reject the file.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(
                databaseConfiguration,
                new SchemaCallback(this, 1, 1),
                "73e165a783409eefdaf78149b17ba73a",
                "aa2c48e4fa55187f5553b00757148e0f"
        );
        // The callback set here is the RoomOpenHelper, so the create, open and upgrade events of
        // the underlying helper reach Room. A null name in the configuration gives an in-memory
        // database.
        Configuration.Builder supportSQLiteConfigurationBuilder = Configuration.builder(databaseConfiguration.context);
        supportSQLiteConfigurationBuilder.name(databaseConfiguration.name);
        supportSQLiteConfigurationBuilder.callback(roomOpenHelper);
        Configuration supportSQLiteConfiguration = supportSQLiteConfigurationBuilder.build();
        return databaseConfiguration.sqliteOpenHelperFactory.create(supportSQLiteConfiguration);
    }

    @Override
    public final List getAutoMigrations(Map linkedHashMap) {
        return new ArrayList();
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    /**
     * Registers ThemesDao with no required type converters.
     */
    @Override
    public final Map getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        hashMap.put(ThemesDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final ThemesDao themesDao() {
        // Double-checked locking: the first check skips the lock once the DAO exists, and the
        // second check, made under the lock, stops two first callers from each creating one.
        ThemesDao productQueryHolder;
        if (this.themesDao != null) {
            return this.themesDao;
        }
        synchronized (this) {
            if (this.themesDao == null) {
                this.themesDao = new ThemesDao(this);
            }
            productQueryHolder = this.themesDao;
        }
        return productQueryHolder;
    }
}
