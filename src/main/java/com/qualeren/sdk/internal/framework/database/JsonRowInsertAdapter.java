package com.qualeren.sdk.internal.framework.database;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Writes rows kept as JSON: kind 0 {@link BannerEntity} into banners, other kinds
 * {@link KeyboardThemeEntity} into keyboard_themes. A row with a stored uid replaces it.
 */
public final class JsonRowInsertAdapter extends EntityInsertionAdapter<Object> {
  public final int kind;

  public JsonRowInsertAdapter(RoomDatabase database, int kind) {
    super(database);
    this.kind = kind;
  }

  @Override
  public String createQuery() {
    return "INSERT OR REPLACE INTO `" + (kind == 0 ? "banners" : "keyboard_themes")
        + "` (`rowid`,`uid`,`json`) VALUES (nullif(?, 0),?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement statement, Object entity) {
    if (kind == 0) {
      BannerEntity row = (BannerEntity) entity;
      statement.bindLong(1, row.rowId);
      statement.bindString(2, row.uid);
      statement.bindString(3, row.json);
    } else {
      KeyboardThemeEntity row = (KeyboardThemeEntity) entity;
      statement.bindLong(1, row.id);
      statement.bindString(2, row.uid);
      statement.bindString(3, row.json);
    }
  }
}
