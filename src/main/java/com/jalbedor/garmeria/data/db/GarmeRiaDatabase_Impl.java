/*
 * Connects GarmeRiaDatabase to Room. createOpenHelper wraps GarmeRiaDatabaseOpenDelegate in a
 * RoomOpenHelper and builds the SQLite helper under the configured name. The invalidation tracker
 * watches the messages table, and messageDao lazily builds one MessageDao that every caller
 * shares. No auto-migrations or migration specs are declared.
 */
package com.jalbedor.garmeria.data.db;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import messages.MessageDao;

/** Room implementation of GarmeRiaDatabase (found by Room under this name). */
public final class GarmeRiaDatabase_Impl extends GarmeRiaDatabase {
    /**
     * The field is volatile so that the unlocked first check in messageDao sees a DAO that another
     * thread has fully built.
     */
    private volatile MessageDao messageDao;

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // No shadow tables or views are passed, so only messages is observed for changes.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), "messages");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The two strings are the identity hashes that RoomOpenHelper checks against those stored
        // in the database.
        RoomOpenHelper callback = new RoomOpenHelper(config, new GarmeRiaDatabaseOpenDelegate(), "5c1d0a3e6f2b4c7d8e9fa0b1c2d3e4f5", "a1b2c3d4e5f60718293a4b5c6d7e8f90");
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(config.context);
        builder.name(config.name);
        builder.callback(callback);
        return config.sqliteOpenHelperFactory.create(builder.build());
    }

    @Override
    public final List getAutoMigrations(Map autoMigrateSpecs) {
        return new ArrayList<>();
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    public final Map getRequiredTypeConverters() {
        HashMap map = new HashMap<>();
        // MessageDao is listed with an empty list, so it needs no type converters.
        map.put(MessageDao.class, Collections.emptyList());
        return map;
    }

    @Override
    public final MessageDao messageDao() {
        // Double-checked locking: once the DAO exists, it is returned without taking the lock.
        if (this.messageDao != null) {
            return this.messageDao;
        }
        synchronized (this) {
            // This is checked again under the lock, because two threads may both pass the first
            // check.
            if (this.messageDao == null) {
                this.messageDao = new MessageDao(this);
            }
            return this.messageDao;
        }
    }

    @Override
    public final void clearAllTables() {
        // false tells Room there are no foreign keys to handle while it empties messages.
        performClear(false, "messages");
    }
}
