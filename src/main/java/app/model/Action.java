/*
 * Wrapper around a single list whose equality, hash code and text form all come from that list, so
 * instances holding equal lists are equal and hash alike.
 */
package app.model;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class Action {
    public final List id;

    public Action(final ArrayList id) {
        this.id = id;
    }

    @Override
    public boolean equals(final Object o) {
        return this == o || (o instanceof Action && Intrinsics.areEqual(this.id, ((Action)o).id));
    }

    @Override
    public int hashCode() {
        return this.id.hashCode();
    }

    @Override
    public String toString() {
        return "Action(id=" + this.id + ")";
    }
}
