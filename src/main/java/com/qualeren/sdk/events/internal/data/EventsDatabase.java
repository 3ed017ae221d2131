package com.qualeren.sdk.events.internal.data;

import androidx.room.RoomDatabase;

/**
 * events.db: the tracked events waiting for upload (one "events" table); EventsDatabase_Impl is
 * its Room implementation.
 */
public abstract class EventsDatabase extends RoomDatabase {
    public abstract EventsDao getEventsDao();
}
