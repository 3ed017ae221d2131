/*
 * Holds mocha.db's handle together with two BrandEntityInsertAdapter instances, made with kinds 0
 * and 1, and a SharedStatement made with this DAO and code 2, all over one RoomDatabase.
 */
package com.qualeren.sdk.internal.framework.database;

import androidx.room.RoomDatabase;

/** DAO of mocha.db over brands and brands_categories, created by {@link Database_Impl}. */
public final class BrandDao {
  public final RoomDatabase db;
  public final BrandEntityInsertAdapter brandInsertAdapter;
  public final BrandEntityInsertAdapter categoryInsertAdapter;
  public final SharedStatement clearStatement;

  public BrandDao(RoomDatabase db) {
    this.db = db;
    this.brandInsertAdapter = new BrandEntityInsertAdapter(db, 0);
    this.categoryInsertAdapter = new BrandEntityInsertAdapter(db, 1);
    this.clearStatement = new SharedStatement(this, db, 2);
  }
}
