package com.qualeren.sdk.internal.framework.database;

import androidx.room.RoomDatabase;

/** DAO of mocha.db, created by {@link Database_Impl}. */
public final class AnalyticsDao {
  public final RoomDatabase db;

  public AnalyticsDao(RoomDatabase db) {
    this.db = db;
  }
}
