/*
 * Immutable value type for a stored keyboard theme, holding a numeric id, a uid and its JSON text,
 * with value-based equals, hashCode and toString over all three.
 */
package com.qualeren.sdk.internal.framework.database;

import app.model.StringBuilderExtKt;
import kotlin.jvm.internal.Intrinsics;

public final class KeyboardThemeEntity {
    public final int id;
    public final String uid;
    public final String json;

    public KeyboardThemeEntity(int id, String uid, String json) {
        this.id = id;
        this.uid = uid;
        this.json = json;
    }

    @Override
    public final int hashCode() {
        int result = id * 31;
        int uidHash = StringBuilderExtKt.hashStep(uid, result, 31);
        String json = this.json;
        // A null json adds 0 instead of throwing, which matches equals, where two null json values
        // count as equal.
        return uidHash + (json == null ? 0 : json.hashCode());
    }

    @Override
    public final String toString() {
        return StringBuilderExtKt.appendAndToString(new StringBuilder("KeyboardThemeEntity(id=").append(id).append(", uid=").append(uid)
                .append(", json="), json, ")");
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof KeyboardThemeEntity)) {
            return false;
        }
        KeyboardThemeEntity other = (KeyboardThemeEntity) o;
        int otherId = other.id;
        // id is compared directly, while uid and json go through areEqual, which treats two nulls
        // as equal, so an entity with null uid and null json still equals another like it.
        if (this.id != otherId) {
            return false;
        }
        if (!Intrinsics.areEqual(uid, other.uid)) {
            return false;
        }
        if (!Intrinsics.areEqual(json, other.json)) {
            return false;
        }
        return true;
    }
}
