/*
 * Same value shape as UserDetails: id, name and email strings plus a map of extra properties,
 * compared null-safely field by field, hashed with the multiply-by-31 scheme and printed under the
 * label Usr. The instanceof check means a UserInfo never equals a UserDetails, even with identical
 * contents.
 */
package app.model;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class UserInfo {
    public static final String[] FIELD_NAMES;

    /**
     * Built once in the static block when the class loads, before FIELD_NAMES is set.
     */
    public static final ModelCompanion DEFAULT_INSTANCE;
    public final String id;
    public final String name;
    public final String email;
    public final Map additionalProperties;

    public UserInfo(final String id, final String name, final String email, final Map additionalProperties) {
        this.id = id;
        this.name = name;
        this.email = email;
        this.additionalProperties = additionalProperties;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UserInfo)) {
            return false;
        }
        final UserInfo value = (UserInfo)o;
        return Intrinsics.areEqual(this.id, value.id) && Intrinsics.areEqual(this.name, value.name) && Intrinsics.areEqual(this.email, value.email) && Intrinsics.areEqual(this.additionalProperties, value.additionalProperties);
    }

    @Override
    public int hashCode() {
        final String id = this.id;
        int hashCode = id == null ? 0 : id.hashCode();
        final String name = this.name;
        int hashCode2 = 0;
        int hashCode3;
        if (name == null) {
            hashCode3 = 0;
        }
        else {
            hashCode3 = name.hashCode();
        }
        final String email = this.email;
        if (email != null) {
            hashCode2 = email.hashCode();
        }
        // A null id, name or email adds 0 at its step; e.g. id "a" (97), with the rest null and an
        // empty map, gives 97*31*31*31 = 2889727.
        return ((hashCode * 31 + hashCode3) * 31 + hashCode2) * 31 + this.additionalProperties.hashCode();
    }

    @Override
    public String toString() {
        return "Usr(id=" + this.id + ", name=" + this.name + ", email=" + this.email + ", additionalProperties=" + this.additionalProperties + ")";
    }

    static {
        DEFAULT_INSTANCE = new ModelCompanion(4, 0);
        FIELD_NAMES = new String[] { "id", "name", "email" };
    }
}
