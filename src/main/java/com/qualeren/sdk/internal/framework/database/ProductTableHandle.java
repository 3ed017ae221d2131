/*
 * Holds mocha.db's handle with two ProductInsertAdapter instances, made with kinds 0 and 1, and a
 * SharedStatement made with this handle and code 5.
 */
package com.qualeren.sdk.internal.framework.database;

import androidx.room.RoomDatabase;

/** DAO of mocha.db over products and products_categories, created by {@link Database_Impl}. */
public final class ProductTableHandle {
  public final RoomDatabase db;
  public final RoomDatabase roomDatabase;
  public final ProductInsertAdapter productAdapter;
  public final ProductInsertAdapter categoryAdapter;
  public final SharedStatement deleteAllStatement;

  public ProductTableHandle(RoomDatabase db) {
    this.db = db;
    // db and roomDatabase are set to the same instance.
    this.roomDatabase = db;
    this.productAdapter = new ProductInsertAdapter(db, 0);
    this.categoryAdapter = new ProductInsertAdapter(db, 1);
    this.deleteAllStatement = new SharedStatement(this, db, 5);
  }
}
