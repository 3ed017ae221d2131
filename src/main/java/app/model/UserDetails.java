/*
 * Holds an id, name and email string plus a map of extra properties as a value object. Equality
 * compares all four fields null-safely, the hash mixes them with a multiply-by-31 scheme, and the
 * text form prints them under the label Usr.
 */
package app.model;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class UserDetails {
    /**
     * Names only the three string fields; the properties map is absent from the array filled in
     * the static block.
     */
    public static final String[] FIELD_NAMES;
    public final String id;
    public final String name;
    public final String email;
    public final Map additionalProperties;

    public UserDetails(final String id, final String name, final String email, final Map additionalProperties) {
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
        if (!(o instanceof UserDetails)) {
            return false;
        }
        final UserDetails value = (UserDetails)o;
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
        // A null string contributes 0; e.g. id null, name "a" (97), email null and an empty map
        // (0) give ((0*31+97)*31+0)*31+0 = 93217.
        return ((hashCode * 31 + hashCode3) * 31 + hashCode2) * 31 + this.additionalProperties.hashCode();
    }

    @Override
    public String toString() {
        return "Usr(id=" + this.id + ", name=" + this.name + ", email=" + this.email + ", additionalProperties=" + this.additionalProperties + ")";
    }

    static {
        FIELD_NAMES = new String[] { "id", "name", "email" };
    }
}
