package com.qualeren.sdk.events.internal.data;

import com.qualeren.sdk.events.UtcTimestamp;

import support.Checks;

/**
 * One event row. Every reference field must be non-null, and the constructor throws otherwise.
 */
public final class EventEntity {
    public final int rowId;
    public final String name;
    public final UtcTimestamp timestamp;
    public final String campaignId;
    public final EventStatus status;
    public final String userId;
    public final String payload;

    public EventEntity(int rowId, String name, UtcTimestamp timestamp, String campaignId, EventStatus status, String userId, String payload) {
        Checks.requireParameter(name, "name");
        Checks.requireParameter(timestamp, "timestamp");
        Checks.requireParameter(campaignId, "campaignId");
        Checks.requireParameter(status, "status");
        Checks.requireParameter(userId, "userId");
        Checks.requireParameter(payload, "payload");
        this.rowId = rowId;
        this.name = name;
        this.timestamp = timestamp;
        this.campaignId = campaignId;
        this.status = status;
        this.userId = userId;
        this.payload = payload;
    }
}
