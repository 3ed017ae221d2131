/*
 * Immutable value pairing the quick-link items with a DisplayMode, with data-class style equality,
 * hashing and text form. The no-argument constructor gives an empty list with NONE, which is what
 * SearchWidgetState's default constructor uses.
 */
package com.qualeren.sdk.search.internal.state;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlin.collections.EmptyList;

public final class QuickLinksState {
    public final List items;
    public final DisplayMode display;

    /**
     * Both arguments must be non-null, or checkNotNullParameter throws before any field is set.
     * The list is kept by reference.
     */
    public QuickLinksState(List items, DisplayMode display) {
        Intrinsics.checkNotNullParameter(items, "items");
        Intrinsics.checkNotNullParameter(display, "display");
        this.items = items;
        this.display = display;
    }

    public QuickLinksState() {
        this(EmptyList.INSTANCE, DisplayMode.NONE);
    }

    /** The Kotlin widget's names for these fields. */
    @SuppressWarnings("unchecked")
    public final List<com.qualeren.sdk.search.internal.ListItem> getLinks() {
        // The cast checks no element and returns the same list instance held in items.
        return (List<com.qualeren.sdk.search.internal.ListItem>) items;
    }

    public final DisplayMode getPosition() {
        return display;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof QuickLinksState)) {
            return false;
        }
        QuickLinksState quickLinksState = (QuickLinksState)o;
        // Items are compared with areEqual, which treats two nulls as equal and otherwise uses
        // equals. Display is compared by identity.
        if (
                !Intrinsics.areEqual(
                        this.items,
                        quickLinksState.items
                )
        ) {
            return false;
        } else if (this.display != quickLinksState.display) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // The hash is items.hashCode() * 31 + display.hashCode(), so equal states hash alike. For
        // example, an items hash of 2 and a display hash of 5 give 67.
        return this.display.hashCode() + (this.items.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "QuickLinksState(items=" + this.items + ", display=" + this.display + ")";
    }
}
