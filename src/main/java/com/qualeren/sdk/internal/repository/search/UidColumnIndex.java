/*
 * Resolves the uid column position from a cursor, and throws if the uid or score column is absent.
 */
package com.qualeren.sdk.internal.repository.search;

import android.database.Cursor;

public final class UidColumnIndex {

  public UidColumnIndex(Cursor cursor) {
    uidColumn = cursor.getColumnIndexOrThrow("uid");
    // Only verifies that the column exists
    cursor.getColumnIndexOrThrow("score");
  }

  public final int uidColumn;
}
