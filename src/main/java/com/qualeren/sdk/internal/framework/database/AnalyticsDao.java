/*
 * Reads and writes the analytics table of click and impression counts, and separately binds the
 * views of a settings link row. findByUid maps the query's five columns into AnalyticsEntity.
 * insert and the two count updates go through execute, which binds arguments by position and runs
 * one statement in its own transaction. Every database call first asserts that it is not inside a
 * suspending transaction.
 */
package com.qualeren.sdk.internal.framework.database;

import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.viewbinding.ViewBindings;

import com.redraw.keyboard.theme.free2017goldkeyboard.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * DAO of mocha.db over analytics, created by {@link Database_Impl}; also (see {@link #inflate}) the
 * views of a link row of the keyboard's settings (layout mocha_settings_item_link). Only the fields
 * set by the constructor used are valid.
 */
public final class AnalyticsDao {
  public RoomDatabase db;
  public ConstraintLayout root;
  public ImageView icon;
  public TextView title;
  public ImageView chevron;

  public AnalyticsDao(RoomDatabase db) {
    this.db = db;
  }

  public AnalyticsDao(ConstraintLayout root, ImageView icon, TextView title, ImageView chevron) {
    this.root = root;
    this.icon = icon;
    this.title = title;
    this.chevron = chevron;
  }

  /** A link row, inflated for the settings list. */
  public static AnalyticsDao inflate(LayoutInflater inflater, ViewGroup parent) {
    // The row is inflated without attaching it to parent, and the layout's root must be a
    // ConstraintLayout for the cast below.
    View root = inflater.inflate(R.layout.mocha_settings_item_link, parent, false);
    // missingId always names the view that is looked up next, so the exception reports the first
    // absent view, checked in the order chevron, icon, title.
    int missingId = R.id.chevron;
    ImageView chevron = ViewBindings.findChildViewById(root, R.id.chevron);
    if (chevron != null) {
      missingId = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(root, R.id.icon);
      if (icon != null) {
        missingId = R.id.title;
        TextView title = ViewBindings.findChildViewById(root, R.id.title);
        if (title != null) {
          return new AnalyticsDao((ConstraintLayout) root, icon, title, chevron);
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
  }

  /** The rows of that uid (at most one: uid is unique). */
  public List<AnalyticsEntity> findByUid(String uid) {
    RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT `rowid`,`uid`,`type`,`clicks`,`impressions` FROM `analytics` WHERE `uid` = ?", 1);
    query.bindString(1, uid);
    db.assertNotSuspendingTransaction();
    Cursor cursor = DBUtil.query(db, query, false, null);
    try {
      List<AnalyticsEntity> rows = new ArrayList<>(cursor.getCount());
      while (cursor.moveToNext()) {
        // The columns come back as rowid, uid, type, clicks, impressions, but the constructor
        // takes id, clicks, impressions, uid, type, hence the indexes 0, 3, 4, 1, 2.
        rows.add(new AnalyticsEntity(cursor.getInt(0), cursor.getInt(3), cursor.getInt(4),
            cursor.isNull(1) ? null : cursor.getString(1), cursor.isNull(2) ? null : cursor.getString(2)));
      }
      return rows;
    } finally {
      // The cursor is closed and the query is released back to Room's pool even when mapping a row
      // throws.
      cursor.close();
      query.release();
    }
  }

  public void insert(AnalyticsEntity entity) {
    // An entity with id 0 gets a new rowid through nullif, and a uid that is already stored
    // replaces its row through the unique uid index.
    execute("INSERT OR REPLACE INTO `analytics` (`rowid`,`uid`,`type`,`clicks`,`impressions`) VALUES (nullif(?, 0),?,?,?,?)",
        entity.id, entity.uid, entity.type, entity.clicks, entity.impressions);
  }

  public void updateClickCount(ClickCountUpdate update) {
    // The arguments follow the placeholder order, with the count first and then the rowid.
    execute("UPDATE `analytics` SET `clicks` = ? WHERE `rowid` = ?", update.clicks, update.id);
  }

  public void updateImpressionCount(ImpressionCountUpdate update) {
    execute("UPDATE `analytics` SET `impressions` = ? WHERE `rowid` = ?", update.impressions, update.id);
  }

  private void execute(String sql, Object... args) {
    db.assertNotSuspendingTransaction();
    try (SupportSQLiteStatement statement = db.compileStatement(sql)) {
      for (int i = 0; i < args.length; i++) {
        Object arg = args[i];
        if (arg == null) {
          statement.bindNull(i + 1);
        } else if (arg instanceof Integer) {
          statement.bindLong(i + 1, (Integer) arg);
        } else {
          statement.bindString(i + 1, (String) arg);
        }
      }
      // Each statement runs in its own transaction, which is committed only when
      // executeUpdateDelete returns without throwing.
      db.beginTransaction();
      try {
        statement.executeUpdateDelete();
        db.setTransactionSuccessful();
      } finally {
        db.endTransaction();
      }
    } catch (IOException ignored) {
      // Only closing the statement declares it.
    }
  }
}
