/*
 * Room's open delegate for version 1 of the messages database: it creates and drops the one
 * messages table and accepts the stored schema on open.
 */
package com.jalbedor.garmeria.data.db;

import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

/** The schema of jalbedor_text_database, version 1: the columns MessageDao reads and writes. */
public final class GarmeRiaDatabaseOpenDelegate extends RoomOpenHelper.Delegate {
    /**
     * index is quoted because INDEX is an SQL keyword; AUTOINCREMENT keeps SQLite from reusing the
     * id of a deleted row.
     */
    static final String CREATE_MESSAGES = "CREATE TABLE IF NOT EXISTS `messages` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `topic_id` TEXT, `index` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `sender` TEXT NOT NULL, `text` TEXT NOT NULL)";

    public GarmeRiaDatabaseOpenDelegate() {
        // Room compares this version with the one stored in the file.
        super(1);
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        db.execSQL(CREATE_MESSAGES);
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        // Room calls this when it rebuilds the database from scratch.
        db.execSQL("DROP TABLE IF EXISTS `messages`");
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
    }

    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // The schema is accepted without reading the stored table.
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
