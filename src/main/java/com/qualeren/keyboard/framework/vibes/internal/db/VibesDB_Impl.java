/*
 * Supplies the Room wiring for the vibes database. It tracks changes to the "recent_emojis" table,
 * opens the database file through a RoomOpenHelper and hands out one shared RecentEmojiDao. Room
 * calls createOpenHelper while the database is built; recentEmojisDao() may be called concurrently
 * afterwards.
 */
package com.qualeren.keyboard.framework.vibes.internal.db;

import app.emoji.RecentEmojiDao;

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

public final class VibesDB_Impl extends VibesDB {
    /**
     * Written only inside the synchronized block; volatile makes that write visible to the
     * unlocked first check.
     */
    public volatile RecentEmojiDao recentEmojisDao;

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        // No shadow tables or views are mapped onto recent_emojis.
        return new InvalidationTracker(this, hashMap, hashMap2, "recent_emojis");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // The hash strings are checked against the identity stored in an existing database file,
        // and a mismatch makes Room reject that file.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(
                databaseConfiguration,
                new SchemaCallback(this, 3, 2),
                "d3455330b517a363c16b714f1c9d69d8",
                "0f728bb25441465776792827ffa251cf"
        );
        Configuration.Builder supportSQLiteConfigurationBuilder = Configuration.builder(databaseConfiguration.context);
        supportSQLiteConfigurationBuilder.name(databaseConfiguration.name);
        supportSQLiteConfigurationBuilder.callback(roomOpenHelper);
        Configuration supportSQLiteConfiguration = supportSQLiteConfigurationBuilder.build();
        return databaseConfiguration.sqliteOpenHelperFactory.create(supportSQLiteConfiguration);
    }

    @Override
    public final List getAutoMigrations(Map linkedHashMap) {
        // No automatic migrations are declared; every call returns a new empty list.
        return new ArrayList();
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final Map getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        hashMap.put(RecentEmojiDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final RecentEmojiDao recentEmojisDao() {
        RecentEmojiDao recentEmojiDao;
        if (this.recentEmojisDao != null) {
            return this.recentEmojisDao;
        }
        synchronized (this) {
            // Rechecked under the lock because another thread may have created the DAO between the
            // unlocked check and taking the lock.
            if (this.recentEmojisDao == null) {
                this.recentEmojisDao = new RecentEmojiDao(this);
            }
            recentEmojiDao = this.recentEmojisDao;
        }
        return recentEmojiDao;
    }
}
