package com.qualeren.sdk.internal.framework.database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * The shared "clear table" statement of a DAO; kind names the table (7 brands_keywords,
 * 9 keyboard_themes, 12 suggestions, 13 vibes).
 */
public final class SharedStatement extends SharedSQLiteStatement {
  public final Object dao;
  public final int kind;

  public SharedStatement(Object dao, RoomDatabase database, int kind) {
    super(database);
    this.dao = dao;
    this.kind = kind;
  }

  @Override
  public String createQuery() {
    switch (kind) {
      case 7:
        return "DELETE FROM brands_keywords";
      case 9:
        return "DELETE FROM keyboard_themes";
      case 12:
        return "DELETE FROM suggestions";
      case 13:
        return "DELETE FROM vibes";
      default:
        throw new IllegalArgumentException("No shared statement of kind " + kind);
    }
  }
}
