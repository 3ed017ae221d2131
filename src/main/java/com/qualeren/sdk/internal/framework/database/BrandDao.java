package com.qualeren.sdk.internal.framework.database;

import androidx.room.RoomDatabase;

/** DAO of mocha.db, created by {@link Database_Impl}. */
public final class BrandDao {
  public final RoomDatabase db;

  public BrandDao(RoomDatabase db) {
    this.db = db;
  }
}
