/*
 * Reads and writes the themes table of ThemesDatabase through Room's query helpers. findThemeById
 * maps one row to a ThemeEntity, findAllThemeIds lists ids by the order column and then
 * created_at, and insert writes through ThemeInsertAdapter inside a transaction. Each read
 * acquires a pooled RoomSQLiteQuery and releases it together with the cursor in a finally block.
 * All three methods call assertNotSuspendingTransaction before they touch the database.
 */
package com.qualeren.keyboard.framework.themes.internal.database;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;

import themedb.ThemeEntity;
import themedb.ThemeInsertAdapter;

/**
 * Data access of the "themes" table: a lookup by id, the stored ids, and an insert that replaces a row
 * of the same id.
 */
public final class ThemesDao {

    public final ThemesDatabase database;

    /**
     * Built once per DAO, against the same database that the queries use.
     */
    public final ThemeInsertAdapter insertAdapter;

    public ThemesDao(ThemesDatabase database) {
        this.database = database;
        this.insertAdapter = new ThemeInsertAdapter(database);
    }

    /**
     * Only the first matching row is read. With no match the result is null. A null id is bound as
     * SQL NULL.
     */
    public final ThemeEntity findThemeById(String id) {
        // The 1 is the number of ? arguments. acquire takes a statement from Room's shared pool,
        // and release gives it back.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM themes WHERE id=?", 1);
        if (id == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, id);
        }
        (this.database).assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.database, statement, false);
        ThemeEntity theme;
        try {
            // Columns are found by name, so their order in the table does not matter. A missing
            // column makes getColumnIndexOrThrow throw IllegalArgumentException before any row is
            // read.
            int idIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
            int versionIndex = CursorUtil.getColumnIndexOrThrow(query, "version");
            int orderIndex = CursorUtil.getColumnIndexOrThrow(query, "order");
            int createdAtIndex = CursorUtil.getColumnIndexOrThrow(query, "created_at");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(query, "name");
            int kb1Index = CursorUtil.getColumnIndexOrThrow(query, "kb1");
            int kb2Index = CursorUtil.getColumnIndexOrThrow(query, "kb2");
            int kb3Index = CursorUtil.getColumnIndexOrThrow(query, "kb3");
            int kb4Index = CursorUtil.getColumnIndexOrThrow(query, "kb4");
            int kb5Index = CursorUtil.getColumnIndexOrThrow(query, "kb5");
            int kb6Index = CursorUtil.getColumnIndexOrThrow(query, "kb6");
            int kb7Index = CursorUtil.getColumnIndexOrThrow(query, "kb7");
            int kb8Index = CursorUtil.getColumnIndexOrThrow(query, "kb8");
            int kb9Index = CursorUtil.getColumnIndexOrThrow(query, "kb9");
            int kb10Index = CursorUtil.getColumnIndexOrThrow(query, "kb10");
            int kb11Index = CursorUtil.getColumnIndexOrThrow(query, "kb11");
            int kb12Index = CursorUtil.getColumnIndexOrThrow(query, "kb12");
            int kb13Index = CursorUtil.getColumnIndexOrThrow(query, "kb13");
            int kb14Index = CursorUtil.getColumnIndexOrThrow(query, "kb14");
            int kb15Index = CursorUtil.getColumnIndexOrThrow(query, "kb15");
            int kb16Index = CursorUtil.getColumnIndexOrThrow(query, "kb16");
            int kb17Index = CursorUtil.getColumnIndexOrThrow(query, "kb17");
            int kb18Index = CursorUtil.getColumnIndexOrThrow(query, "kb18");
            int kb19Index = CursorUtil.getColumnIndexOrThrow(query, "kb19");
            int toolbarItemsLogoIndex = CursorUtil.getColumnIndexOrThrow(query, "toolbar_items_logo");
            int wallpaperPortraitIndex = CursorUtil.getColumnIndexOrThrow(query, "wallpaper_portrait");
            int wallpaperLandscapeIndex = CursorUtil.getColumnIndexOrThrow(query, "wallpaper_landscape");
            boolean moveToFirst = query.moveToFirst();
            theme = null;
            if (moveToFirst) {
                // Text columns are null-checked, so SQL NULL becomes a Java null.
                String themeId = query.isNull(idIndex) ? null : query.getString(idIndex);
                String version = query.isNull(versionIndex) ? null : query.getString(versionIndex);
                int order = query.getInt(orderIndex);
                // created_at is read as a long; findAllThemeIds sorts by it after order.
                long createdAt = query.getLong(createdAtIndex);
                String name = query.isNull(nameIndex) ? null : query.getString(nameIndex);
                // The nineteen kb columns are read as ints and passed to the constructor in order,
                // kb1 to kb19.
                int kb1 = query.getInt(kb1Index);
                int kb2 = query.getInt(kb2Index);
                int kb3 = query.getInt(kb3Index);
                int kb4 = query.getInt(kb4Index);
                int kb5 = query.getInt(kb5Index);
                int kb6 = query.getInt(kb6Index);
                int kb7 = query.getInt(kb7Index);
                int kb8 = query.getInt(kb8Index);
                int kb9 = query.getInt(kb9Index);
                int kb10 = query.getInt(kb10Index);
                int kb11 = query.getInt(kb11Index);
                int kb12 = query.getInt(kb12Index);
                int kb13 = query.getInt(kb13Index);
                int kb14 = query.getInt(kb14Index);
                int kb15 = query.getInt(kb15Index);
                int kb16 = query.getInt(kb16Index);
                int kb17 = query.getInt(kb17Index);
                int kb18 = query.getInt(kb18Index);
                int kb19 = query.getInt(kb19Index);
                // The image columns are blobs and become byte arrays, or null.
                byte[] toolbarItemsLogo = query.isNull(toolbarItemsLogoIndex) ? null : query.getBlob(toolbarItemsLogoIndex);
                byte[] wallpaperPortrait = query.isNull(wallpaperPortraitIndex) ? null : query.getBlob(wallpaperPortraitIndex);
                byte[] wallpaperLandscape = query.isNull(wallpaperLandscapeIndex) ? null : query.getBlob(wallpaperLandscapeIndex);
                // The arguments must follow ThemeEntity's constructor order. Swapping two kb
                // values would still compile but would exchange those fields.
                theme = new ThemeEntity(themeId, version, order, createdAt, name, kb1, kb2, kb3, kb4, kb5, kb6, kb7, kb8, kb9,
                        kb10, kb11, kb12, kb13, kb14, kb15, kb16, kb17, kb18, kb19, toolbarItemsLogo, wallpaperPortrait,
                        wallpaperLandscape);
            }
        } finally {
            // This runs even when a column lookup throws, so the cursor is always closed and the
            // statement is returned to the pool.
            query.close();
            statement.release();
        }
        return theme;
    }

    /**
     * The ids of the stored themes, in their catalogue order (then oldest first).
     */
    public final List<String> findAllThemeIds() {
        // order is quoted because ORDER is an SQL keyword. For example, rows (order 2, created
        // 100), (1, 300) and (1, 200) come out as (1, 200), (1, 300), (2, 100).
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT id FROM themes ORDER BY `order`, created_at", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.database, statement, false);
        // The list is sized by the row count, so it never has to grow.
        List<String> ids = new ArrayList<>(query.getCount());
        try {
            while (query.moveToNext()) {
                // Column 0 is id, the only column selected.
                ids.add(query.getString(0));
            }
        } finally {
            query.close();
            statement.release();
        }
        return ids;
    }

    public final void insert(ThemeEntity theme) {
        this.database.assertNotSuspendingTransaction();
        // If insertAdapter throws, setTransactionSuccessful is skipped and endTransaction rolls
        // the insert back.
        this.database.beginTransaction();
        try {
            this.insertAdapter.insert(theme);
            this.database.setTransactionSuccessful();
        } finally {
            // This always ends the transaction, whether the insert succeeded or not.
            this.database.endTransaction();
        }
    }
}
