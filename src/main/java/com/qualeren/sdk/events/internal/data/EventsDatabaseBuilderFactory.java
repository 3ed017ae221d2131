/*
 * Supplies Room builders for EventsDatabase so that EventsDatabaseProvider can build the database
 * lazily.
 */
package com.qualeren.sdk.events.internal.data;

import android.content.Context;

import com.qualeren.sdk.internal.commons.DatabaseBuilderFactory;

import androidx.room.Room;
import androidx.room.RoomDatabase;

public final class EventsDatabaseBuilderFactory implements DatabaseBuilderFactory {
    public final Context context;

    public EventsDatabaseBuilderFactory(Context context) {
        this.context = context;
    }

    @Override
    public final RoomDatabase.Builder createBuilder() {
        // Each call returns a new builder for the database file named events.db.
        return Room.databaseBuilder(context, EventsDatabase.class, "events.db");
    }
}
