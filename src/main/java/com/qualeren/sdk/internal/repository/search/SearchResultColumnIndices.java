/*
 * Resolves the twelve columns of a search result cursor to their positions at construction. A
 * missing column makes getColumnIndexOrThrow throw an IllegalArgumentException, so construction
 * fails instead of later reads returning wrong data. The indices hold only for cursors with this
 * same column layout.
 */
package com.qualeren.sdk.internal.repository.search;

import android.database.Cursor;

// Column indices of a search result cursor
public final class SearchResultColumnIndices {

  public SearchResultColumnIndices(Cursor cursor) {
    uidColumn = cursor.getColumnIndexOrThrow("uid");
    titleColumn = cursor.getColumnIndexOrThrow("title");
    shortNameColumn = cursor.getColumnIndexOrThrow("short_name");
    linkColumn = cursor.getColumnIndexOrThrow("link");
    offerLabelColumn = cursor.getColumnIndexOrThrow("offer_label");
    thumbnailColumn = cursor.getColumnIndexOrThrow("thumbnail");
    iconsColumn = cursor.getColumnIndexOrThrow("icons");
    siteColumn = cursor.getColumnIndexOrThrow("site");
    keywordsColumn = cursor.getColumnIndexOrThrow("keywords");
    searchUrlColumn = cursor.getColumnIndexOrThrow("search_url");
    mochaRankColumn = cursor.getColumnIndexOrThrow("mocha_rank");
    scoreColumn = cursor.getColumnIndexOrThrow("score");
  }

  public final int uidColumn;
  public final int titleColumn;
  public final int shortNameColumn;
  public final int linkColumn;
  public final int offerLabelColumn;
  public final int thumbnailColumn;
  public final int iconsColumn;
  public final int siteColumn;
  public final int keywordsColumn;
  public final int searchUrlColumn;
  public final int mochaRankColumn;
  public final int scoreColumn;
}
