/*
 * Provides one Room insertion adapter for two tables, chosen by the kind given at construction.
 * Kind 0 writes ProductEntity rows to products, and any other value writes ProductCategoryEntity
 * rows to products_categories. EntityInsertionAdapter takes the SQL from createQuery and then
 * calls bind for each entity. The positions bound in bind must therefore match the column order of
 * the query for the same kind.
 */
package com.qualeren.sdk.internal.framework.database;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ProductInsertAdapter extends EntityInsertionAdapter {
  public ProductInsertAdapter(RoomDatabase __db,int __type) {
    super(__db);
    this.__kind = __type;
  }
  public final int __kind;
  @Override
  public final String createQuery() {
    Object __a;
    switch (__kind) {
      // INSERT OR REPLACE overwrites any row whose key conflicts. nullif(?, 0) turns a rowid of 0
      // into NULL, so SQLite assigns a fresh rowid to an entity that has none yet.
      case 0 : __a = "INSERT OR REPLACE INTO `products` (`rowid`,`uid`,`name`,`short_name`,`sector`,`price`,`link`,`offer_label`,`mocha_rank`,`root_domain`,`site`,`thumbnail`,`logo`,`keywords`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      break;
      // Applies the same nullif to id. ProductCategoryEntity always carries id 0, so this column
      // is always bound as 0 and stored as NULL.
      default  : __a = "INSERT OR REPLACE INTO `products_categories` (`id`,`category`,`rowid`) VALUES (nullif(?, 0),?,?)";
      break;
    }
    return (String) __a;
  }
  @Override
  public final void bind(SupportSQLiteStatement __statement, Object __entity) {
    switch (__kind) {
      case 0 : {
        // The cast means an adapter of kind 0 must only be given ProductEntity objects; any other
        // type throws ClassCastException.
        final ProductEntity __tmpValue = (ProductEntity) __entity;
        __statement.bindLong(1, __tmpValue.rowid);
        if (__tmpValue.uid == null) {
          __statement.bindNull(2);
        } else {
          __statement.bindString(2, __tmpValue.uid);
        }
        if (__tmpValue.name == null) {
          __statement.bindNull(3);
        } else {
          __statement.bindString(3, __tmpValue.name);
        }
        if (__tmpValue.shortName == null) {
          __statement.bindNull(4);
        } else {
          __statement.bindString(4, __tmpValue.shortName);
        }
        if (__tmpValue.sector == null) {
          __statement.bindNull(5);
        } else {
          __statement.bindString(5, __tmpValue.sector);
        }
        if (__tmpValue.price == null) {
          __statement.bindNull(6);
        } else {
          __statement.bindString(6, __tmpValue.price);
        }
        if (__tmpValue.link == null) {
          __statement.bindNull(7);
        } else {
          __statement.bindString(7, __tmpValue.link);
        }
        if (__tmpValue.offerLabel == null) {
          __statement.bindNull(8);
        } else {
          __statement.bindString(8, __tmpValue.offerLabel);
        }
        __statement.bindLong(9, __tmpValue.mochaRank);
        if (__tmpValue.rootDomain == null) {
          __statement.bindNull(10);
        } else {
          __statement.bindString(10, __tmpValue.rootDomain);
        }
        if (__tmpValue.site == null) {
          __statement.bindNull(11);
        } else {
          __statement.bindString(11, __tmpValue.site);
        }
        if (__tmpValue.thumbnail == null) {
          __statement.bindNull(12);
        } else {
          __statement.bindString(12, __tmpValue.thumbnail);
        }
        if (__tmpValue.logo == null) {
          __statement.bindNull(13);
        } else {
          __statement.bindString(13, __tmpValue.logo);
        }
        // keywords are stored as a single string built by Converters.joinStrings. When that result
        // is null, column 14 is bound NULL.
        final String _tmp = Converters.joinStrings(__tmpValue.keywords);
        if (_tmp == null) {
          __statement.bindNull(14);
        } else {
          __statement.bindString(14, _tmp);
        }
      }
      break;
      default  : {
        final ProductCategoryEntity __tmpValue_1 = (ProductCategoryEntity) __entity;
        // Positions 1 to 3 follow the id, category, rowid order of the products_categories query.
        __statement.bindLong(1, __tmpValue_1.id);
        if (__tmpValue_1.category == null) {
          __statement.bindNull(2);
        } else {
          __statement.bindString(2, __tmpValue_1.category);
        }
        __statement.bindLong(3, __tmpValue_1.rowid);
      }
      break;
    }
  }
}
