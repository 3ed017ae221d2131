package com.qualeren.sdk.internal.framework.database;

/** The new impression count of the analytics row with rowid {@code id}. */
public final class ImpressionCountUpdate {
    public final int id;
    public final int impressions;

    public ImpressionCountUpdate(int id, int impressions) {
        this.id = id;
        this.impressions = impressions;
    }
}
