package com.qualeren.sdk.internal.framework.database;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.room.RoomDatabase;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.qualeren.keyboard.framework.AbcBarView;
import com.qualeren.keyboard.framework.internal.ExpandableRecyclerView;

import java.util.List;

/**
 * DAO of mocha.db over banners, created by {@link Database_Impl}; also (second constructor) the
 * views of the keyboard's settings panel (layout mocha_settings_view). Only the fields set by the
 * constructor used are valid.
 */
public final class BannersTableHandle {
  public RoomDatabase db;
  public JsonRowInsertAdapter insertAdapter;
  public SharedStatement deleteAllStatement;
  public ConstraintLayout root;
  public AbcBarView abcBar;
  public View dragBar;
  /** The settings list. */
  public ExpandableRecyclerView content;

  public BannersTableHandle(RoomDatabase db) {
    this.db = db;
    this.insertAdapter = new JsonRowInsertAdapter(db, 0);
    this.deleteAllStatement = new SharedStatement(this, db, 1);
  }

  public BannersTableHandle(ConstraintLayout root, AbcBarView abcBar, View dragBar, ExpandableRecyclerView content) {
    this.root = root;
    this.abcBar = abcBar;
    this.dragBar = dragBar;
    this.content = content;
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
