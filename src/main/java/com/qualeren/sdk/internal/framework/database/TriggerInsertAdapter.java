/*
 * Stores a trigger row from an advert entity: createQuery gives the SQL, and bind maps the id, the
 * three dates and the conditions list into eight placeholders.
 */
package com.qualeren.sdk.internal.framework.database;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/** Writes {@link AdvertEntity} rows into triggers; a stored uid is replaced. */
public final class TriggerInsertAdapter extends EntityInsertionAdapter<AdvertEntity> {
  public TriggerInsertAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    // nullif(?, 0) turns an id of 0 into NULL, so SQLite picks a new rowid; a nonzero id targets
    // that row, and OR REPLACE overwrites it.
    return "INSERT OR REPLACE INTO `triggers` (`rowid`,`uid`,`advert_id`,`start_time`,`end_time`,`rate_limit_minutes`,`last_displayed`,`conditions`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement statement, AdvertEntity trigger) {
    statement.bindLong(1, trigger.id);
    statement.bindString(2, trigger.uid);
    bindText(statement, 3, trigger.advertUid);
    // The dates are stored as text from Converters.formatDate; when it returns null, bindText
    // stores NULL.
    bindText(statement, 4, Converters.formatDate(trigger.startTime));
    bindText(statement, 5, Converters.formatDate(trigger.endTime));
    statement.bindLong(6, trigger.rateLimitMinutes);
    bindText(statement, 7, Converters.formatDate(trigger.lastDisplayed));
    // The conditions are stored as one JSON string, written by the Moshi adapter for
    // Converters.conditionsArrayType.
    statement.bindString(8, Converters.moshi.adapter(Converters.conditionsArrayType).toJson(trigger.conditions));
  }

  private static void bindText(SupportSQLiteStatement statement, int index, String value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindString(index, value);
    }
  }
}
