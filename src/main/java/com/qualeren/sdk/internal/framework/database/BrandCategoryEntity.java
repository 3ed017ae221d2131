/*
 * Immutable value holding one category string for a row, with equality, hashing and text form
 * built from all three fields, so two entities match only when id, category and rowid all agree.
 */
package com.qualeren.sdk.internal.framework.database;

import kotlin.jvm.internal.Intrinsics;
import app.model.StringBuilderExtKt;

public final class BrandCategoryEntity {
    public final int id;
    public final String category;
    public final int rowid;

    public BrandCategoryEntity(String category, int rowid) {
        Intrinsics.checkNotNullParameter(category, "category");
        // id is fixed at 0 for every instance; the insert adapter binds it through nullif, so each
        // category insert sends NULL for the id column.
        id = 0;
        this.category = category;
        this.rowid = rowid;
    }

    @Override
    public final int hashCode() {
        int result = id * 31;
        return StringBuilderExtKt.addHash(category, result, 31) + rowid;
    }

    @Override
    public final String toString() {
        return StringBuilderExtKt.appendEnd(new StringBuilder("BrandCategoryEntity(id=").append(id).append(", category=").append(category)
                .append(", rowid="), rowid, ")");
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BrandCategoryEntity)) {
            return false;
        }
        BrandCategoryEntity entity = (BrandCategoryEntity) other;
        if (this.id != entity.id) {
            return false;
        }
        if (!Intrinsics.areEqual(category, entity.category)) {
            return false;
        }
        return rowid == entity.rowid;
    }
}
