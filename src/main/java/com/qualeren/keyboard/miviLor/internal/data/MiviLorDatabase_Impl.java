/*
 * Room database implementation with a single "items" table reached through one ItemDao. Room calls
 * createOpenHelper and createInvalidationTracker while it builds the database. The open helper
 * wraps MiviLorDatabaseOpenDelegate in a RoomOpenHelper and passes it to whichever SQLite helper
 * factory the configuration carries. getMiviLorDao creates the DAO lazily, once per database
 * instance.
 */
package com.qualeren.keyboard.miviLor.internal.data;

import mivilor.cache.ItemDao;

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

public final class MiviLorDatabase_Impl extends MiviLorDatabase {
    /**
     * volatile is needed for the double-checked locking in getMiviLorDao. Without it, another
     * thread could see a partly built DAO.
     */
    public volatile ItemDao dao;

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because there are no shadow tables and no views, so "items" is the
        // only table tracked for changes.
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        return new InvalidationTracker(this, hashMap, hashMap2, "items");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        RoomOpenHelper callback = new RoomOpenHelper(configuration, new MiviLorDatabaseOpenDelegate(), "44785032957b3c313b1af383d391af1c", "8771c10783a322dd9a9f9692a8f56b38");
        // The helper gets the configuration's context and name, with the RoomOpenHelper as its
        // callback, so opening and creating the database runs through the delegate.
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
        builder.name(configuration.name);
        builder.callback(callback);
        return configuration.sqliteOpenHelperFactory.create(builder.build());
    }

    @Override
    public final List getAutoMigrations(Map autoMigrationSpecs) {
        // No auto-migrations are declared, so the list and the spec set are empty.
        return new ArrayList();
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final Map getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        // ItemDao is listed with an empty list, meaning it needs no type converters.
        hashMap.put(ItemDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final ItemDao getMiviLorDao() {
        // Once the DAO exists it is returned without taking the lock.
        if (this.dao != null) {
            return this.dao;
        }
        synchronized (this) {
            // Checked again under the lock because another thread may have created the DAO while
            // this one waited. Without the second check two DAOs could be built.
            if (this.dao == null) {
                this.dao = new ItemDao(this);
            }
            return this.dao;
        }
    }
}
