/*
 * Holds one value, possibly null, with value equality: two holders are equal when their data are
 * equal or both null.
 */
package app.keyboard.callbacks;

public final class Optional {
    public final Object data;

    public Optional(Object obj) {
        this.data = obj;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Optional)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.data, ((Optional) obj).data)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Object obj = this.data;
        // Null data hashes to 0, so two holders of null, which equals treats as equal, also share
        // a hash code.
        if (obj == null) {
            return 0;
        }
        return obj.hashCode();
    }

    @Override
    public final String toString() {
        return "Optional(data=" + this.data + ')';
    }
}
