/*
 * Immutable row of the suggestions table, built by the suggestion queries and bound by the
 * insertion adapter; equality and hash both use id, uid and value.
 */
package com.qualeren.sdk.internal.framework.database;

import app.model.StringBuilderExtKt;
import kotlin.jvm.internal.Intrinsics;

public final class SuggestionRow {

    public final int id;

    public final String uid;

    public final int value;

    public SuggestionRow(int id, String uid, int value) {
        // A null uid is rejected here, so uid is never null once built.
        Intrinsics.checkNotNullParameter(uid, "uid");
        this.id = id;
        this.uid = uid;
        this.value = value;
    }

    @Override
    public final int hashCode() {
        // Same fields as equals: id times 31 folded with uid by hashStep, then value added, so
        // equal rows hash alike.
        return this.value + StringBuilderExtKt.hashStep(this.uid, this.id * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("SuggestionEntity(id=");
        builder.append(this.id);
        builder.append(", uid=");
        builder.append(this.uid);
        builder.append(", value=");
        return StringBuilderExtKt.appendIntAndClose(builder, this.value, ")");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SuggestionRow)) {
            return false;
        }
        SuggestionRow suggestionRow = (SuggestionRow) obj;
        if (this.id != suggestionRow.id || !Intrinsics.areEqual(this.uid, suggestionRow.uid) || this.value != suggestionRow.value) {
            return false;
        }
        return true;
    }
}
