package com.qualeren.sdk.internal.commons;

import androidx.room.RoomDatabase;

/**
 * Makes the Room builder of one SDK database; the database is built from it on first use.
 */
public interface DatabaseBuilderFactory {
    RoomDatabase.Builder createBuilder();
}
