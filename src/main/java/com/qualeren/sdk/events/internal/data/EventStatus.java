package com.qualeren.sdk.events.internal.data;

/**
 * Where a stored event stands; {@link #value} is what the events table holds.
 */
public enum EventStatus {
    /** Stored, not yet accepted by the events intake. */
    PENDING("pending"),
    /** Being uploaded. */
    SENDING("sending");

    public final String value;

    EventStatus(String value) {
        this.value = value;
    }

    /** The status stored as that value, or null. */
    public static EventStatus of(String value) {
        for (EventStatus status : values()) {
            if (status.value.equals(value)) {
                return status;
            }
        }
        return null;
    }
}
