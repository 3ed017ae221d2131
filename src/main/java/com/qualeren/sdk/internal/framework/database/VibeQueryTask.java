/*
 * Runs one Room query over the vibes tables and turns the cursor into entities, where kind picks
 * the result shape. Kind 0 gives a map from category to PackMetadata, kind 1 a single PackMetadata
 * or null, and kind 2 a map from category to its list of VibeEntity. Kind 3 and every higher kind
 * give a flat list of VibeEntity. call() dispatches on kind, and each path opens the cursor with
 * DBUtil.query, then in a finally block closes it and releases the RoomSQLiteQuery, so the task is
 * built for one run.
 */
package com.qualeren.sdk.internal.framework.database;

import android.database.Cursor;

import androidx.room.AmbiguousColumnResolver;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.Callable;

public final class VibeQueryTask implements Callable {
    public final int kind;
    /**
     * The dao's own database field is what every DBUtil.query call here runs against.
     */
    public final VibeDao database;
    public final RoomSQLiteQuery query;

    public VibeQueryTask(VibeDao vibeDao, RoomSQLiteQuery query, int kind) {
        this.kind = kind;
        this.database = vibeDao;
        this.query = query;
    }

    /**
     * The two branches map the same ten columns in the same way, so kind 3 and any other kind give
     * lists of the same shape, in cursor order.
     */
    public final ArrayList queryVibes() {
        int kind = this.kind;
        RoomSQLiteQuery query = this.query;
        VibeDao vibeDao = this.database;
        switch (kind) {
            case 3: {
                Cursor cursor = DBUtil.query(vibeDao.database, query, false);
                try {
                    // Each lookup is by name and throws when the query did not select that column,
                    // so the SELECT must name all ten columns.
                    int rowidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rowid");
                    int uidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
                    int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                    int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int thumbnailIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thumbnail");
                    int mochaRankIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mocha_rank");
                    int featuredIndex = CursorUtil.getColumnIndexOrThrow(cursor, "featured");
                    int creativesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "creatives");
                    int keywordsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "keywords");
                    // Sized from the row count, so the list never grows while it fills.
                    ArrayList vibes = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int rowid = cursor.getInt(rowidIndex);
                        String uid = cursor.isNull(uidIndex) ? null : cursor.getString(uidIndex);
                        String type = cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex);
                        long createdAt = cursor.getLong(createdAtIndex);
                        String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                        String thumbnail = cursor.isNull(thumbnailIndex) ? null : cursor.getString(thumbnailIndex);
                        int mochaRank = cursor.getInt(mochaRankIndex);
                        // The flag keeps three states: NULL gives null, 0 gives false, and any
                        // other number gives true, so 2 reads as true.
                        Integer featured = cursor.isNull(featuredIndex) ? null : Integer.valueOf(cursor.getInt(featuredIndex));
                        vibes.add(new VibeEntity(rowid, uid, type, createdAt, name, thumbnail, mochaRank, featured == null ? null : Boolean.valueOf(featured.intValue() != 0), cursor.isNull(creativesIndex) ? null : cursor.getString(creativesIndex), cursor.isNull(keywordsIndex) ? null : cursor.getString(keywordsIndex)));
                    }
                    return vibes;
                } finally {
                    // Runs on success and on failure, so the cursor is closed and the query
                    // released even when a column lookup throws.
                    cursor.close();
                    query.release();
                }
            }
            default: {
                Cursor cursor = DBUtil.query(vibeDao.database, query, false);
                try {
                    int rowidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rowid");
                    int uidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
                    int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                    int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int thumbnailIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thumbnail");
                    int mochaRankIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mocha_rank");
                    int featuredIndex = CursorUtil.getColumnIndexOrThrow(cursor, "featured");
                    int creativesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "creatives");
                    int keywordsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "keywords");
                    ArrayList vibes = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int rowid = cursor.getInt(rowidIndex);
                        String uid = cursor.isNull(uidIndex) ? null : cursor.getString(uidIndex);
                        String type = cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex);
                        long createdAt = cursor.getLong(createdAtIndex);
                        String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                        String thumbnail = cursor.isNull(thumbnailIndex) ? null : cursor.getString(thumbnailIndex);
                        int mochaRank = cursor.getInt(mochaRankIndex);
                        Integer featured = cursor.isNull(featuredIndex) ? null : Integer.valueOf(cursor.getInt(featuredIndex));
                        vibes.add(new VibeEntity(rowid, uid, type, createdAt, name, thumbnail, mochaRank, featured == null ? null : Boolean.valueOf(featured.intValue() != 0), cursor.isNull(creativesIndex) ? null : cursor.getString(creativesIndex), cursor.isNull(keywordsIndex) ? null : cursor.getString(keywordsIndex)));
                    }
                    return vibes;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }
    }

    public final LinkedHashMap queryCategoryMap() {
        int kind = this.kind;
        RoomSQLiteQuery query = this.query;
        VibeDao vibeDao = this.database;
        switch (kind) {
            // Only category is looked up by name. The two metadata values are read from cursor
            // positions 1 and 2, so the query must select them there.
            case 0: {
                Cursor cursor = DBUtil.query(vibeDao.database, query, false);
                try {
                    int categoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "category");
                    LinkedHashMap result = new LinkedHashMap();
                    while (cursor.moveToNext()) {
                        String category = cursor.isNull(categoryIndex) ? null : cursor.getString(categoryIndex);
                        // When both values are NULL, the category maps to null and replaces
                        // anything stored earlier. Otherwise only the first metadata seen for a
                        // category is kept. A category already mapped to null stays null, because
                        // containsKey is true for it.
                        if (cursor.isNull(1) && cursor.isNull(2)) {
                            result.put(category, null);
                        } else {
                            PackMetadata packMetadata = new PackMetadata(cursor.getLong(1), cursor.getLong(2));
                            if (!result.containsKey(category)) {
                                result.put(category, packMetadata);
                            }
                        }
                    }
                    return result;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
            default: {
                Cursor cursor = DBUtil.query(vibeDao.database, query, false);
                try {
                    // A join can return duplicate names such as rowid, so columns are resolved by
                    // group. columnIndices[0][0] is category, and columnIndices[1][0] to [1][9]
                    // follow the ten vibe names in the order listed.
                    int[][] columnIndices = AmbiguousColumnResolver.resolve(cursor.getColumnNames(), new String[][]{new String[]{"category"}, new String[]{"rowid", "uid", "type", "created_at", "name", "thumbnail", "mocha_rank", "featured", "creatives", "keywords"}});
                    LinkedHashMap result = new LinkedHashMap();
                    while (cursor.moveToNext()) {
                        // A NULL category becomes a null key, which LinkedHashMap accepts.
                        String category = cursor.isNull(columnIndices[0][0]) ? null : cursor.getString(columnIndices[0][0]);
                        List vibes;
                        // The list is created before the emptiness check below, so a category
                        // whose rows have no vibe still appears, mapped to an empty list.
                        if (result.containsKey(category)) {
                            vibes = (List) result.get(category);
                        } else {
                            vibes = new ArrayList();
                            result.put(category, vibes);
                        }
                        // A category row without any joined vibe columns contributes no entity.
                        if (cursor.isNull(columnIndices[1][0]) && cursor.isNull(columnIndices[1][1])
                                && cursor.isNull(columnIndices[1][2]) && cursor.isNull(columnIndices[1][3])
                                && cursor.isNull(columnIndices[1][4]) && cursor.isNull(columnIndices[1][5])
                                && cursor.isNull(columnIndices[1][6]) && cursor.isNull(columnIndices[1][7])
                                && cursor.isNull(columnIndices[1][8]) && cursor.isNull(columnIndices[1][9])) {
                            continue;
                        }
                        // rowid, created_at and mocha_rank are read without a NULL check, unlike
                        // the nullable text and flag columns.
                        int rowid = cursor.getInt(columnIndices[1][0]);
                        String uid = cursor.isNull(columnIndices[1][1]) ? null : cursor.getString(columnIndices[1][1]);
                        String type = cursor.isNull(columnIndices[1][2]) ? null : cursor.getString(columnIndices[1][2]);
                        long createdAt = cursor.getLong(columnIndices[1][3]);
                        String name = cursor.isNull(columnIndices[1][4]) ? null : cursor.getString(columnIndices[1][4]);
                        String thumbnail = cursor.isNull(columnIndices[1][5]) ? null : cursor.getString(columnIndices[1][5]);
                        int mochaRank = cursor.getInt(columnIndices[1][6]);
                        Integer featuredValue = cursor.isNull(columnIndices[1][7]) ? null : Integer.valueOf(cursor.getInt(columnIndices[1][7]));
                        Boolean featured = featuredValue == null ? null : Boolean.valueOf(featuredValue.intValue() != 0);
                        String creatives = cursor.isNull(columnIndices[1][8]) ? null : cursor.getString(columnIndices[1][8]);
                        String keywords = cursor.isNull(columnIndices[1][9]) ? null : cursor.getString(columnIndices[1][9]);
                        vibes.add(new VibeEntity(rowid, uid, type, createdAt, name, thumbnail, mochaRank, featured, creatives, keywords));
                    }
                    // Keys follow the order in which each category first appears in the cursor,
                    // and each list keeps row order.
                    return result;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }
    }

    @Override
    public final Object call() {
        // Set only by kind 1.
        Object packMetadata;
        switch (this.kind) {
            case 0:
                return queryCategoryMap();
            case 1:
                // Kind 1 builds its result inline instead of through a helper, and releases the
                // query in the same way.
                Cursor cursor = DBUtil.query(this.database.database, this.query, false);
                try {
                    // Only the first row counts: positions 1 and 2 become the PackMetadata, and an
                    // empty result gives null.
                    if (cursor.moveToFirst()) {
                        packMetadata = new PackMetadata(cursor.getLong(1), cursor.getLong(2));
                    } else {
                        packMetadata = null;
                    }
                    return packMetadata;
                } finally {
                    cursor.close();
                    this.query.release();
                }
            case 2:
                // Kind 2 goes through the same method as kind 0, where the default branch builds
                // vibe lists instead of metadata.
                return queryCategoryMap();
            case 3:
                return queryVibes();
            default:
                return queryVibes();
        }
    }
}
