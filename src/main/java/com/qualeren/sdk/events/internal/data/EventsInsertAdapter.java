/*
 * Writes one event row through Room's prepared insert: createQuery supplies the statement, and
 * bind fills its six placeholders from the entity.
 */
package com.qualeren.sdk.events.internal.data;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Inserts an EventEntity into the events table; the row id is left to the database.
 */
public final class EventsInsertAdapter extends EntityInsertionAdapter<EventEntity> {
    public EventsInsertAdapter(EventsDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // rowid is not listed, so AUTOINCREMENT assigns it. OR ABORT makes the statement fail on a
        // constraint violation.
        return "INSERT OR ABORT INTO `events` (`name`,`timestamp`,`campaign_id`,`status`,`user_id`,`payload`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, EventEntity event) {
        statement.bindString(1, event.name);
        statement.bindLong(2, event.timestamp.getEpochMillis());
        statement.bindString(3, event.campaignId);
        // The enum's stored text is written, so PENDING becomes "pending".
        statement.bindString(4, event.status.value);
        statement.bindString(5, event.userId);
        statement.bindString(6, event.payload);
    }
}
