/*
 * Immutable value holding one category string for a row; equality, hashing and text form use id,
 * category and rowid, so instances match only when all three agree.
 */
package com.qualeren.sdk.internal.framework.database;

import kotlin.jvm.internal.Intrinsics;
import app.model.StringBuilderExtKt;

public final class SuggestionCategoryEntity {
    public final int id;
    public final String category;
    public final int rowid;

    public SuggestionCategoryEntity(String category, int rowid) {
        Intrinsics.checkNotNullParameter(category, "category");
        // id is always 0, so it never tells two instances apart; only category and rowid do.
        id = 0;
        this.category = category;
        this.rowid = rowid;
    }

    @Override
    public final int hashCode() {
        int result = id * 31;
        // The hash starts from id times 31, mixes in category, then adds rowid without a final
        // multiply.
        return StringBuilderExtKt.addHash(category, result, 31) + rowid;
    }

    @Override
    public final String toString() {
        return StringBuilderExtKt.appendEnd(new StringBuilder("SuggestionCategoryEntity(id=").append(id).append(", category=").append(category)
                .append(", rowid="), rowid, ")");
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SuggestionCategoryEntity)) {
            return false;
        }
        SuggestionCategoryEntity entity = (SuggestionCategoryEntity) other;
        if (this.id != entity.id) {
            return false;
        }
        if (!Intrinsics.areEqual(category, entity.category)) {
            return false;
        }
        return rowid == entity.rowid;
    }
}
