/*
 * Pairs a uid with a long timestamp as an immutable value, with equality and hashing over both.
 */
package com.qualeren.sdk.internal.framework.database;

import kotlin.jvm.internal.Intrinsics;
public final class VibeRecentEntity {
    public VibeRecentEntity(String uid, long timestamp) {
        this.uid = uid;
        this.timestamp = timestamp;
    }

    public final String uid;

    public final long timestamp;

    public final String toString() {
        return "VibeRecentEntity(uid=" + this.uid + ", timestamp=" + this.timestamp + ")";
    }

    public final int hashCode() {
        // The hash is uid.hashCode() times 31 plus the timestamp folded to 32 bits by XORing its
        // halves. For example, uid hash 2 and timestamp 5 give 62 + 5 = 67. A null uid makes this
        // throw, even though equals accepts it.
        int uidHash = this.uid.hashCode() * 31;
        int timestampHash = (int) (this.timestamp ^ this.timestamp >>> 32);
        return uidHash + timestampHash;
    }

    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof VibeRecentEntity) {
                VibeRecentEntity entity = (VibeRecentEntity) other;
                if (Intrinsics.areEqual(this.uid, entity.uid)) {
                    if (this.timestamp == entity.timestamp) {
                        return true;
                    }
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
