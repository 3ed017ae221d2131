/*
 * Resolves the twelve brand columns of a cursor to their positions once, so row reading can use
 * integer indices instead of repeated name lookups. Every lookup throws an
 * IllegalArgumentException when its column is absent, so an object that was built successfully has
 * a valid index for each listed column.
 */
package com.qualeren.sdk.internal.repository.search;

import android.database.Cursor;

// Column indices of a brand cursor
public final class BrandColumnIndices {

  public BrandColumnIndices(Cursor cursor) {
    uidColumn = cursor.getColumnIndexOrThrow("uid");
    nameColumn = cursor.getColumnIndexOrThrow("name");
    shortNameColumn = cursor.getColumnIndexOrThrow("short_name");
    sectorColumn = cursor.getColumnIndexOrThrow("sector");
    priceColumn = cursor.getColumnIndexOrThrow("price");
    linkColumn = cursor.getColumnIndexOrThrow("link");
    offerLabelColumn = cursor.getColumnIndexOrThrow("offer_label");
    rootDomainColumn = cursor.getColumnIndexOrThrow("root_domain");
    siteColumn = cursor.getColumnIndexOrThrow("site");
    thumbnailColumn = cursor.getColumnIndexOrThrow("thumbnail");
    logoColumn = cursor.getColumnIndexOrThrow("logo");
    scoreColumn = cursor.getColumnIndexOrThrow("score");
  }

  /**
   * Each index is valid only for cursors laid out like the one given to the constructor; reuse it
   * for rows of that same cursor, not for cursors of other queries.
   */
  public final int uidColumn;
  public final int nameColumn;
  public final int shortNameColumn;
  public final int sectorColumn;
  public final int priceColumn;
  public final int linkColumn;
  public final int offerLabelColumn;
  public final int rootDomainColumn;
  public final int siteColumn;
  public final int thumbnailColumn;
  public final int logoColumn;
  public final int scoreColumn;

}
