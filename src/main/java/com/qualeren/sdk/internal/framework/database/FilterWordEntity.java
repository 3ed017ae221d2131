/*
 * Immutable value type for a filter word that pairs a name with a diffUid; equals, hashCode and
 * toString all cover id, name and diffUid.
 */
package com.qualeren.sdk.internal.framework.database;

import app.model.StringBuilderExtKt;
import kotlin.jvm.internal.Intrinsics;

public final class FilterWordEntity {
    public final int id;
    public final String name;
    public final String diffUid;

    public FilterWordEntity(String name, String diffUid) {
        // This constructor always sets id to 0, so two instances built with it are equal exactly
        // when their name and diffUid match.
        id = 0;
        this.name = name;
        this.diffUid = diffUid;
    }

    @Override
    public final int hashCode() {
        int result = id * 31;
        int nameHash = StringBuilderExtKt.hashStep(name, result, 31);
        // diffUid is dereferenced without a null check, so hashCode needs a non-null diffUid even
        // though equals tolerates a null one.
        return diffUid.hashCode() + nameHash;
    }

    @Override
    public final String toString() {
        return StringBuilderExtKt.appendAndToString(new StringBuilder("FilterWordEntity(id=").append(id).append(", name=").append(name)
                .append(", diffUid="), diffUid, ")");
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FilterWordEntity)) {
            return false;
        }
        FilterWordEntity other = (FilterWordEntity) o;
        int otherId = other.id;
        if (this.id != otherId) {
            return false;
        }
        if (!Intrinsics.areEqual(name, other.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(diffUid, other.diffUid)) {
            return false;
        }
        return true;
    }
}
