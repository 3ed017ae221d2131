/*
 * Immutable row of the events table. EventsDao.getEvents builds one per cursor row, and
 * EventsDao.insert and delete consume them.
 */
package com.qualeren.sdk.events.internal.data;

import com.qualeren.sdk.events.UtcTimestamp;

import kotlin.jvm.internal.Intrinsics;

public final class EventEntity {
    public final int rowId;
    public final String name;
    public final UtcTimestamp timestamp;
    public final String campaignId;
    public final EventStatus status;
    public final String userId;
    public final String payload;

    /**
     * Intrinsics throws on any null reference argument, so a row read with NULL in a text column
     * fails here. rowId is a primitive and is not checked.
     */
    public EventEntity(int rowId, String name, UtcTimestamp timestamp, String campaignId, EventStatus status, String userId, String payload) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(timestamp, "timestamp");
        Intrinsics.checkNotNullParameter(campaignId, "campaignId");
        Intrinsics.checkNotNullParameter(status, "status");
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(payload, "payload");
        this.rowId = rowId;
        this.name = name;
        this.timestamp = timestamp;
        this.campaignId = campaignId;
        this.status = status;
        this.userId = userId;
        this.payload = payload;
    }
}
