/*
 * Gives Room's open helper the version-1 schema of the cache database: one items table that is
 * created or dropped on request, with no extra work on create or open.
 */
package com.qualeren.keyboard.miviLor.internal.data;

import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

/** The schema of mivilor.db, version 1: the columns ItemDao reads and writes. */
public final class MiviLorDatabaseOpenDelegate extends RoomOpenHelper.Delegate {
    public MiviLorDatabaseOpenDelegate() {
        // Version 1 is the number Room compares with the version stored in the database file.
        super(1);
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        // Only id is generated. type, created and url must be set, and the text, image and video
        // columns may be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `items` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT NOT NULL, `created` TEXT NOT NULL, `text` TEXT, `image_url` TEXT, `url` TEXT NOT NULL, `youtube_id` TEXT, `youtube_title` TEXT, `youtube_thumbnails` TEXT)");
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `items`");
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
    }

    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
