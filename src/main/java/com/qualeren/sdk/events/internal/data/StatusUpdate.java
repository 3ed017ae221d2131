package com.qualeren.sdk.events.internal.data;

/**
 * A new status for the event row {@link #rowId} (bound by EventsDeleteOrUpdateAdapter).
 */
public final class StatusUpdate {
    public final int rowId;
    public final EventStatus status;

    public StatusUpdate(int rowId, EventStatus status) {
        this.rowId = rowId;
        this.status = status;
    }
}
