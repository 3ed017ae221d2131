/*
 * An option that holds one boolean and is compared by value: two instances with the same enabled
 * flag are equal, hash alike and print as Visible(enabled=...).
 */
package app.chat;

public final class VisibilityFlag implements ChatOption {
    public final boolean enabled;

    public VisibilityFlag(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VisibilityFlag)) {
            return false;
        }
        VisibilityFlag that = (VisibilityFlag) other;
        return this.enabled == that.enabled;
    }

    @Override
    public int hashCode() {
        // The hash is 1 for true and 0 for false, which keeps it consistent with equals.
        int value = this.enabled ? 1 : 0;
        if (value != 0) {
            return 1;
        }
        return 0;
    }

    @Override
    public String toString() {
        return "Visible(enabled=" + this.enabled + ")";
    }
}
