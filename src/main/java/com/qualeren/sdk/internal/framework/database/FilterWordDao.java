package com.qualeren.sdk.internal.framework.database;

import androidx.room.RoomDatabase;

/** DAO of mocha.db, created by {@link Database_Impl}. */
public final class FilterWordDao {
  public final RoomDatabase db;

  public FilterWordDao(RoomDatabase db) {
    this.db = db;
  }
}
