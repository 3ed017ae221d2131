/*
 * A reusable "DELETE FROM" statement whose table is chosen by an integer kind; Room's
 * shared-statement base asks createQuery for the SQL when the statement is first compiled.
 */
package com.qualeren.sdk.internal.framework.database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * The shared "clear table" statement of a DAO; kind names the table (0 adverts, 1 banners, 2 brands, 3 triggers, 4 products_keywords,
 * 5 products, 6 analytics, 8 quicklinks, 7 brands_keywords,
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
    // The kinds are not a continuous range: 10 and 11, and anything above 13 or below 0, fall to
    // the default branch.
    switch (kind) {
      case 0:
        return "DELETE FROM adverts";
      case 1:
        return "DELETE FROM banners";
      case 2:
        return "DELETE FROM brands";
      case 3:
        return "DELETE FROM triggers";
      case 4:
        return "DELETE FROM products_keywords";
      case 5:
        return "DELETE FROM products";
      case 6:
        return "DELETE FROM analytics";
      case 7:
        return "DELETE FROM brands_keywords";
      case 8:
        return "DELETE FROM quicklinks";
      case 9:
        return "DELETE FROM keyboard_themes";
      case 12:
        return "DELETE FROM suggestions";
      case 13:
        return "DELETE FROM vibes";
      default:
        // An unknown kind is accepted by the constructor and fails only here, when the statement
        // is compiled.
        throw new IllegalArgumentException("No shared statement of kind " + kind);
    }
  }
}
