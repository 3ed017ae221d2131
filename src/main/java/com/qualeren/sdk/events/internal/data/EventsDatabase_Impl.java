/*
 * Room implementation of EventsDatabase for its single events table. Room calls createOpenHelper
 * and createInvalidationTracker while the database is built. getEventsDao hands out one shared
 * EventsDao per database instance. No auto-migrations or auto-migration specs are declared, and
 * clearAllTables empties only the events table.
 */
package com.qualeren.sdk.events.internal.data;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class EventsDatabase_Impl extends EventsDatabase {
    public volatile EventsDao eventsDao;

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Only the events table is tracked, and both of the maps passed in are empty.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), "events");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Room compares these two hash strings with the schema identity stored in the database
        // file it opens. The delegate handles creating and validating the table.
        RoomOpenHelper callback = new RoomOpenHelper(config, new EventsDatabaseOpenDelegate(this), "64756bd5172a502c2e3251cc5eff014a", "3d55078f7a5f9c902fe44557c2df0e76");
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(config.context);
        builder.name(config.name);
        builder.callback(callback);
        SupportSQLiteOpenHelper.Configuration sqliteConfig = builder.build();
        // Uses whichever SQLite open helper factory the configuration carries, with the configured
        // name and this callback.
        return config.sqliteOpenHelperFactory.create(sqliteConfig);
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
        // EventsDao maps to an empty list, so it needs no type converters.
        map.put(EventsDao.class, Collections.emptyList());
        return map;
    }

    @Override
    public final EventsDao getEventsDao() {
        EventsDao eventsDao;
        // Double-checked locking. The volatile field gives a lock-free fast path once it is set.
        // The second null check inside the lock stops two threads from each creating a DAO.
        if (this.eventsDao != null) {
            return this.eventsDao;
        }
        synchronized (this) {
            if (this.eventsDao == null) {
                this.eventsDao = new EventsDao(this);
            }
            eventsDao = this.eventsDao;
        }
        return eventsDao;
    }

    @Override
    public final void clearAllTables() {
        performClear(false, "events");
    }
}
