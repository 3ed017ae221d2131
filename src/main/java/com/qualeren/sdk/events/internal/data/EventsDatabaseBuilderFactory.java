package com.qualeren.sdk.events.internal.data;

import android.content.Context;

import builders.Builders;

import com.qualeren.sdk.internal.commons.DatabaseBuilderFactory;

import persistence.DatabaseBuilder;

public final class EventsDatabaseBuilderFactory implements DatabaseBuilderFactory {
    public final Context context;

    public EventsDatabaseBuilderFactory(Context context) {
        this.context = context;
    }

    @Override
    public final DatabaseBuilder createBuilder() {
        // The file name "events.db" fixes where the data lives on disk. Changing it starts a new,
        // empty database.
        return Builders.databaseBuilder(context, EventsDatabase.class, "events.db");
    }
}
