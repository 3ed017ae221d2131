/*
 * Turns one quick-link entity into one row of the quicklinks table: Room takes the SQL from
 * createQuery, then calls bind to fill the seven placeholders in the order of its column list
 * before running the statement.
 */
package com.qualeren.sdk.internal.framework.database;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/** Writes {@link QuickLinkEntity} rows into quicklinks; a stored uid is replaced. */
public final class QuickLinkInsertAdapter extends EntityInsertionAdapter<QuickLinkEntity> {
  public QuickLinkInsertAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return "INSERT OR REPLACE INTO `quicklinks` (`uid`,`title`,`link`,`thumbnail`,`value`,`packageName`,`fallbackUrl`) VALUES (?,?,?,?,?,?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement statement, QuickLinkEntity link) {
    // The uid is bound with no null branch, so it must be set; every other text column goes
    // through bindText and may be NULL.
    statement.bindString(1, link.uid);
    bindText(statement, 2, link.title);
    bindText(statement, 3, link.link);
    bindText(statement, 4, link.thumbnail);
    // The value column is a boxed number: null binds SQL NULL, and anything else is unboxed and
    // stored as a REAL.
    if (link.value == null) statement.bindNull(5); else statement.bindDouble(5, link.value);
    bindText(statement, 6, link.packageName);
    bindText(statement, 7, link.fallbackUrl);
  }

  /**
   * Chooses bindNull or bindString, so a null field becomes SQL NULL rather than a bind error.
   */
  private static void bindText(SupportSQLiteStatement statement, int index, String value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindString(index, value);
    }
  }
}
