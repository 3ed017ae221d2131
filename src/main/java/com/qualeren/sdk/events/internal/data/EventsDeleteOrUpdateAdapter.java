/*
 * Room statement adapter that EventsDao uses in two ways. Kind 0 deletes EventEntity rows by
 * rowid, and any other kind rewrites the status of StatusUpdate rows. createQuery and bind switch
 * on the same field, so the entity passed must match the kind.
 */
package com.qualeren.sdk.events.internal.data;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.jvm.internal.Intrinsics;

public final class EventsDeleteOrUpdateAdapter extends EntityDeletionOrUpdateAdapter<Object> {
    // 0 deletes an event by row id, any other value updates its status
    public final int operation;

    public EventsDeleteOrUpdateAdapter(EventsDatabase database, int kind) {
        super(database);
        this.operation = kind;
    }

    @Override
    public final String createQuery() {
        switch (this.operation) {
            case 0:
                return "DELETE FROM `events` WHERE `rowid` = ?";
            default:
                // bind puts the same rowId in positions 1 and 3, so rowid is set to its own value
                // and only status actually changes. ABORT undoes the statement if a constraint
                // fails.
                return "UPDATE OR ABORT `events` SET `rowid` = ?,`status` = ? WHERE `rowid` = ?";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        switch (this.operation) {
            case 0:
                EventEntity event = (EventEntity) entity;
                statement.bindLong(1, event.rowId);
                return;
            default:
                StatusUpdate update = (StatusUpdate) entity;
                statement.bindLong(1, update.rowId);
                EventStatus status = update.status;
                Intrinsics.checkNotNullParameter(status, "status");
                String name = status.value;
                // A null status value binds SQL NULL instead of a string.
                if (name == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, name);
                }
                statement.bindLong(3, update.rowId);
                return;
        }
    }
}
