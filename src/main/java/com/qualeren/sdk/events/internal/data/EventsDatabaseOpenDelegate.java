/*
 * Gives Room's open helper the version-1 schema of the events database: it creates and drops the
 * events table, with no extra work on create or open.
 */
package com.qualeren.sdk.events.internal.data;

import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * The schema of events.db, version 1: the columns of EventEntity, as EventsDao reads and writes
 * them.
 */
public final class EventsDatabaseOpenDelegate extends RoomOpenHelper.Delegate {
    /**
     * The columns follow EventsInsertAdapter's bind order. rowid is generated, every other column
     * is NOT NULL, and timestamp is an INTEGER that holds epoch milliseconds.
     */
    static final String CREATE_EVENTS = "CREATE TABLE IF NOT EXISTS `events` (`rowid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `campaign_id` TEXT NOT NULL, `status` TEXT NOT NULL, `user_id` TEXT NOT NULL, `payload` TEXT NOT NULL)";

    public final EventsDatabase_Impl database;

    public EventsDatabaseOpenDelegate(EventsDatabase_Impl database) {
        // Version 1 is the number Room compares with the version stored in the database file.
        super(1);
        this.database = database;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        db.execSQL(CREATE_EVENTS);
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `events`");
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
