package com.qualeren.keyboard.miviLor.internal.data;

import androidx.room.RoomDatabase;

import mivilor.cache.ItemDao;

/** The social hub's cache database, mivilor.db (its Room implementation is MiviLorDatabase_Impl). */
public abstract class MiviLorDatabase extends RoomDatabase {
    public abstract ItemDao getMiviLorDao();

    @Override
    public void clearAllTables() {
        performClear(false, "items");
    }
}
