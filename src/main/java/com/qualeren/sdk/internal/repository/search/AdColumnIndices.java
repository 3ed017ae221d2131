/*
 * Reads the column positions of an ad query result from a cursor once, so rows can later be read
 * by index instead of by name. Each lookup uses getColumnIndexOrThrow, so a cursor that lacks any
 * listed column, including keywords, whose index is not kept, fails construction with an
 * IllegalArgumentException.
 */
package com.qualeren.sdk.internal.repository.search;

import android.database.Cursor;

// Column indices of an ad cursor
public final class AdColumnIndices {

  public AdColumnIndices(Cursor cursor) {
    uidColumn = cursor.getColumnIndexOrThrow("uid");
    typeColumn = cursor.getColumnIndexOrThrow("type");
    createdAtColumn = cursor.getColumnIndexOrThrow("created_at");
    nameColumn = cursor.getColumnIndexOrThrow("name");
    thumbnailColumn = cursor.getColumnIndexOrThrow("thumbnail");
    featuredColumn = cursor.getColumnIndexOrThrow("featured");
    creativesColumn = cursor.getColumnIndexOrThrow("creatives");
    // Only verifies that the column exists
    cursor.getColumnIndexOrThrow("keywords");
    scoreColumn = cursor.getColumnIndexOrThrow("score");
    mochaRankColumn = cursor.getColumnIndexOrThrow("mocha_rank");
  }

  /**
   * These indices hold only for cursors with the same column layout as the one passed in.
   */
  public final int uidColumn;
  public final int typeColumn;
  public final int createdAtColumn;
  public final int nameColumn;
  public final int thumbnailColumn;
  public final int featuredColumn;
  public final int creativesColumn;
  public final int scoreColumn;
  public final int mochaRankColumn;

}
