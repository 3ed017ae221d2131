/*
 * Holds one category name tied to a vibe row through rowid, with an id that is 0 in every
 * instance; equals, hashCode and toString all cover id, category and rowid, so two entities match
 * only when all three do.
 */
package com.qualeren.sdk.internal.framework.database;

import app.model.StringBuilderExtKt;

import kotlin.jvm.internal.Intrinsics;
public final class VibeCategoryEntity {
    public final String category;
    /**
     * Fixed at 0. VibeInsertionAdapter binds it into nullif(?, 0), so it always reaches the table
     * as NULL.
     */
    public final int id = 0;
    public final int rowid;

    public VibeCategoryEntity(String category, int rowid) {
        Intrinsics.checkNotNullParameter(category, "category");
        this.category = category;
        this.rowid = rowid;
    }

    @Override
    public final int hashCode() {
        // Uses the same three fields as equals, so equal entities always hash alike.
        return this.rowid + StringBuilderExtKt.hashStep(this.category, this.id * 31, 31);
    }

    @Override
    public final String toString() {
        return StringBuilderExtKt.appendIntAndClose(new StringBuilder("VibeCategoryEntity(id=").append(this.id).append(", category=").append(this.category).append(", rowid="), this.rowid, ")");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof VibeCategoryEntity) {
            VibeCategoryEntity other = (VibeCategoryEntity) obj;
            if (this.id == other.id && Intrinsics.areEqual(this.category, other.category) && this.rowid == other.rowid) {
                return true;
            }
        }
        return false;
    }
}
