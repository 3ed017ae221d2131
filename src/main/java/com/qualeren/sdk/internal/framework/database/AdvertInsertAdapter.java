/*
 * Turns one Advert into one INSERT OR REPLACE on adverts, binding its fields to the thirteen
 * placeholders in column order. Because adverts has a unique index on uid, storing an advert whose
 * uid is already present deletes that row and inserts this one.
 */
package com.qualeren.sdk.internal.framework.database;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/** Writes {@link Advert} rows into adverts; a row with the uid of a stored one replaces it. */
public final class AdvertInsertAdapter extends EntityInsertionAdapter<Advert> {
  public AdvertInsertAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    // nullif(?, 0) turns a rowid of 0 into NULL, so a new advert with rowid 0 gets the next
    // AUTOINCREMENT id, while a rowid of 7 is written as 7.
    return "INSERT OR REPLACE INTO `adverts` (`rowid`,`uid`,`external_id`,`title`,`description`,`price`,`validFrom`,`validTo`,`rootDomain`,`image`,`image_width`,`image_height`,`link`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement statement, Advert advert) {
    statement.bindLong(1, advert.rowid);
    bindText(statement, 2, advert.uid);
    bindText(statement, 3, advert.externalId);
    bindText(statement, 4, advert.title);
    bindText(statement, 5, advert.description);
    bindText(statement, 6, advert.price);
    // Dates are stored as the text that Converters.formatDate returns, and bindText binds a null
    // result as NULL.
    bindText(statement, 7, Converters.formatDate(advert.validFrom));
    bindText(statement, 8, Converters.formatDate(advert.validTo));
    bindText(statement, 9, advert.rootDomain);
    bindText(statement, 10, advert.image);
    // The sizes are boxed, so a missing size is bound as NULL instead of being unboxed, which
    // would throw.
    if (advert.imageWidth == null) statement.bindNull(11); else statement.bindLong(11, advert.imageWidth);
    if (advert.imageHeight == null) statement.bindNull(12); else statement.bindLong(12, advert.imageHeight);
    bindText(statement, 13, advert.link);
  }

  private static void bindText(SupportSQLiteStatement statement, int index, String value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindString(index, value);
    }
  }
}
