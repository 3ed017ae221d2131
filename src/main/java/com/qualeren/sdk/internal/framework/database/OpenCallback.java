/*
 * Room calls onOpen on each opening of mocha.db, and this callback hands the database to the
 * factory's table generator.
 */
package com.qualeren.sdk.internal.framework.database;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

/** Makes the full-text tables (see SqlTableGenerator) whenever mocha.db opens. */
public final class OpenCallback extends RoomDatabase.Callback {
  public final DatabaseFactory factory;

  public OpenCallback(DatabaseFactory factory) {
    this.factory = factory;
  }

  @Override
  public void onOpen(@NonNull SupportSQLiteDatabase db) {
    // The generator gets the factory's table data and stemmer resolver as they stand at the time
    // of opening.
    factory.sqlTableGenerator.createTables(db, factory.tableData, factory.stemmerResolver);
  }
}
