package com.qualeren.sdk.internal.framework.database;

/** A row of analytics: click and impression counts of one item (uid) of a type. */
public final class AnalyticsEntity {
    public final int id;
    public final int clicks;
    public final int impressions;
    public final String uid;
    public final String type;

    public AnalyticsEntity(int id, int clicks, int impressions, String uid, String type) {
        this.id = id;
        this.clicks = clicks;
        this.impressions = impressions;
        this.uid = uid;
        this.type = type;
    }

    /** A new row (its id is given by the database); the last argument is unused. */
    public AnalyticsEntity(String uid, String type, int clicks, int impressions, int unused) {
        this(0, clicks, impressions, uid, type);
    }
}
