package com.qualeren.sdk.internal.framework.database;

/** The new click count of the analytics row with rowid {@code id}. */
public final class ClickCountUpdate {
    public final int id;
    public final int clicks;

    public ClickCountUpdate(int id, int clicks) {
        this.id = id;
        this.clicks = clicks;
    }
}
