/*
 * Serves VibesRepository's coroutines. vibes returns a type's vibes, either all of them or one
 * pack's, decoded with the repository's Moshi. packs folds the type's category rows into one Pack
 * per category. addRecent and hasRecent write and test the recently used list. packs and hasRecent
 * close their cursor and release their pooled query in finally blocks, even when reading throws.
 */
package com.qualeren.sdk.vibes;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.qualeren.sdk.Pack;
import com.qualeren.sdk.Vibe;
import com.qualeren.sdk.internal.framework.database.Database;
import com.qualeren.sdk.internal.framework.database.VibeEntity;
import com.qualeren.sdk.internal.framework.database.VibeQueryCallable;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;

/**
 * The database reads of VibesRepository; each runs on the calling (background) thread. A pack is
 * a category of vibes_categories: its id and name are the category, its image the thumbnail of
 * its first vibe, its dates the oldest and newest vibe in it.
 */
final class VibeQueries {
  private VibeQueries() {}

  /**
   * Both branches return rank order with a tiebreak: rowid in the SQL, entity id in the in-memory
   * sort.
   */
  static List<Vibe> vibes(final VibesRepository repository, final Vibe.Type type, final String pack) {
    final Database database = repository.database.getDatabase();
    final List entities;
    if (pack == null) {
      final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(
          "SELECT * FROM vibes WHERE type = ? ORDER BY mocha_rank, rowid", 1);
      query.bindString(1, type.toString());
      entities = (List) new VibeQueryCallable(database.vibeDao(), query, 0).call();
    } else {
      // The pack's vibes: the DAO's query of a category's vibes of a type (VibeQueryTask kind 4),
      // in rank order.
      try {
        // runBlocking drives the DAO's suspend query to completion on this thread; copying into a
        // new ArrayList lets the result be sorted in place whatever list the DAO returned.
        entities = new ArrayList((List) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
            (scope, continuation) -> database.vibeDao().queryVibesByCategoryAndType(type.toString(), pack, continuation)));
      } catch (InterruptedException e) {
        // runBlocking declares InterruptedException; it is rethrown unchecked because callers
        // expect a plain list.
        throw new IllegalStateException(e);
      }
      // Example: ranks 2, 1, 1 with ids 7, 9, 3 sort to id 3, then id 9, then id 7.
      entities.sort(Comparator.comparingInt((Object entity) -> ((VibeEntity) entity).mochaRank)
          .thenComparingInt(entity -> ((VibeEntity) entity).id));
    }
    final ArrayList<Vibe> vibes = new ArrayList<>(entities.size());
    for (Object entity : entities) {
      vibes.add(((VibeEntity) entity).toVibe(repository.moshi));
    }
    return vibes;
  }

  static List<Pack> packs(final VibesRepository repository, final Vibe.Type type) {
    final Database database = repository.database.getDatabase();
    final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(
        "SELECT vibes_categories.category, vibes.created_at, vibes.thumbnail FROM vibes"
            + " JOIN vibes_categories ON vibes.rowid = vibes_categories.rowid"
            + " WHERE vibes.type = ? ORDER BY vibes_categories.id", 1);
    query.bindString(1, type.toString());
    // Insertion order is kept, so packs come out in the order each category first appears under
    // ORDER BY vibes_categories.id.
    final LinkedHashMap<String, Pack> packs = new LinkedHashMap<>();
    final Cursor cursor = database.query(query);
    try {
      while (cursor.moveToNext()) {
        final String id = cursor.getString(0);
        final long createdAt = cursor.getLong(1);
        final String thumbnail = cursor.isNull(2) ? null : cursor.getString(2);
        final Pack pack = packs.get(id);
        // The first row of a category fixes its thumbnail; later rows only widen the date range,
        // e.g. created 50, then 20, then 80 gives createdAt 20 and updatedAt 80.
        if (pack == null) {
          packs.put(id, new Pack(id, createdAt, createdAt, thumbnail, id));
        } else {
          packs.put(id, new Pack(id, Math.min(pack.getCreatedAt(), createdAt),
              Math.max(pack.getUpdatedAt(), createdAt), pack.getFeaturedImageUrl(), id));
        }
      }
    } finally {
      cursor.close();
      query.release();
    }
    return new ArrayList<>(packs.values());
  }

  static void addRecent(final VibesRepository repository, final String uid) {
    // Stamps the current epoch millis; OR REPLACE overwrites an existing row on a key conflict
    // instead of failing.
    repository.database.getDatabase().getOpenHelper().getWritableDatabase().execSQL(
        "INSERT OR REPLACE INTO vibes_recent (uid, timestamp) VALUES (?, ?)",
        new Object[] {uid, System.currentTimeMillis()});
  }

  static Boolean hasRecent(final VibesRepository repository, final Vibe.Type type) {
    final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(
        "SELECT COUNT(*) FROM vibes_recent JOIN vibes ON vibes.uid = vibes_recent.uid"
            + " WHERE vibes.type = ?", 1);
    query.bindString(1, type.toString());
    final Cursor cursor = repository.database.getDatabase().query(query);
    try {
      // An empty cursor counts as no recents, and the inner join counts only recents whose vibe
      // still exists with this type.
      return cursor.moveToFirst() && cursor.getInt(0) > 0;
    } finally {
      cursor.close();
      query.release();
    }
  }
}
