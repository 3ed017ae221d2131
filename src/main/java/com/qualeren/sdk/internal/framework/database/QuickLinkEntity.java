/*
 * Immutable holder for one row of the quicklinks table as read by LocalDataStore.getQuickLinks;
 * only uid is required, and every other field may be null.
 */
package com.qualeren.sdk.internal.framework.database;

import kotlin.jvm.internal.Intrinsics;

public final class QuickLinkEntity {
    public final String uid;
    public final String title;
    public final String link;
    public final String thumbnail;
    /**
     * Boxed so that a NULL value column stays null instead of becoming 0.0.
     */
    public final Double value;
    public final String packageName;
    public final String fallbackUrl;

    public QuickLinkEntity(String uid, String title, String link, String thumbnail, Double value, String packageName, String fallbackUrl) {
        Intrinsics.checkNotNullParameter(uid, "uid");
        this.uid = uid;
        this.title = title;
        this.link = link;
        this.thumbnail = thumbnail;
        this.value = value;
        this.packageName = packageName;
        this.fallbackUrl = fallbackUrl;
    }
}
