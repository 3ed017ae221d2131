package com.qualeren.sdk.internal.framework.database;

import androidx.room.RoomDatabase;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;

/** DAO of mocha.db over banners, created by {@link Database_Impl}. */
public final class BannersTableHandle {
  public final RoomDatabase db;
  public final JsonRowInsertAdapter insertAdapter;
  public final SharedStatement deleteAllStatement;

  public BannersTableHandle(RoomDatabase db) {
    this.db = db;
    this.insertAdapter = new JsonRowInsertAdapter(db, 0);
    this.deleteAllStatement = new SharedStatement(this, db, 1);
  }

  /** Deletes the banners with these uids. */
  public void deleteByUids(List<String> uids) {
    db.assertNotSuspendingTransaction();
    StringBuilder sql = new StringBuilder("DELETE FROM banners WHERE uid IN (");
    StringUtil.appendPlaceholders(sql, uids.size());
    SupportSQLiteStatement statement = db.compileStatement(sql.append(")").toString());
    int index = 1;
    for (String uid : uids) {
      if (uid == null) {
        statement.bindNull(index);
      } else {
        statement.bindString(index, uid);
      }
      index++;
    }
    db.beginTransaction();
    try {
      statement.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }
}
