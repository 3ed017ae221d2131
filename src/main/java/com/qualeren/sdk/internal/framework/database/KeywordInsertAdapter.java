/*
 * Writes one keyword row per entity, into brands_keywords when kind is 0 and into
 * products_keywords otherwise. Both tables share the column order uid, owner uid, keyword, so one
 * bind sequence serves both.
 */
package com.qualeren.sdk.internal.framework.database;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Writes keyword rows: kind 0 {@link BrandKeywordEntity} into brands_keywords, other kinds
 * {@link ProductKeyword} into products_keywords. A row with a stored uid replaces it.
 */
public final class KeywordInsertAdapter extends EntityInsertionAdapter<Object> {
  public final int kind;

  public KeywordInsertAdapter(RoomDatabase database, int kind) {
    super(database);
    this.kind = kind;
  }

  @Override
  public String createQuery() {
    if (kind == 0) {
      // uid is the primary key, so storing a uid that already exists replaces that row.
      return "INSERT OR REPLACE INTO `brands_keywords` (`uid`,`brand_uid`,`keyword`) VALUES (?,?,?)";
    }
    return "INSERT OR REPLACE INTO `products_keywords` (`uid`,`product_uid`,`keyword`) VALUES (?,?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement statement, Object entity) {
    String uid;
    String owner;
    String keyword;
    if (kind == 0) {
      // The entity must match the kind fixed at construction, or this cast throws
      // ClassCastException.
      BrandKeywordEntity row = (BrandKeywordEntity) entity;
      uid = row.uid;
      owner = row.brandUid;
      keyword = row.keyword;
    } else {
      ProductKeyword row = (ProductKeyword) entity;
      uid = row.uid;
      owner = row.productUid;
      keyword = row.keyword;
    }
    // A null value binds as NULL, and because all three columns are NOT NULL, such a row fails on
    // insert.
    bindText(statement, 1, uid);
    bindText(statement, 2, owner);
    bindText(statement, 3, keyword);
  }

  private static void bindText(SupportSQLiteStatement statement, int index, String value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindString(index, value);
    }
  }
}
