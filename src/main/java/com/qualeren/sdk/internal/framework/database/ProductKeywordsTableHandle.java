/*
 * Holds mocha.db's handle, a keyword insert adapter that writes into products_keywords, and a
 * SharedStatement made with this handle and code 4.
 */
package com.qualeren.sdk.internal.framework.database;

import androidx.room.RoomDatabase;

/** DAO of mocha.db over products_keywords, created by {@link Database_Impl}. */
public final class ProductKeywordsTableHandle {
  public final RoomDatabase db;
  public final KeywordInsertAdapter insertAdapter;
  public final SharedStatement deleteAllStatement;

  public ProductKeywordsTableHandle(RoomDatabase db) {
    this.db = db;
    this.insertAdapter = new KeywordInsertAdapter(db, 1);
    this.deleteAllStatement = new SharedStatement(this, db, 4);
  }
}
