/*
 * Value holder that pairs a list of screen types with a default selected type, which is always
 * Home; equality, hashing and the text form all cover both fields.
 */
package app.config;

import java.util.List;

import tc.ScreenType;

import kotlin.jvm.internal.Intrinsics;

public final class Configuration2 {
    public final List<ScreenType> items;

    public final ScreenType defaultSelectedType = ScreenType.Home;

    public Configuration2(List<ScreenType> list) {
        this.items = list;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Configuration2)) {
            return false;
        }
        Configuration2 conf1 = (Configuration2) obj;
        if (!Intrinsics.areEqual(this.items, conf1.items)) {
            return false;
        }
        return this.defaultSelectedType == conf1.defaultSelectedType;
    }

    @Override
    public final int hashCode() {
        // The list hash is multiplied by 31 and the type's hash is added, so two configurations
        // with equal lists and the same type hash alike.
        return this.defaultSelectedType.hashCode() + (this.items.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Configuration(items=" + this.items + ", defaultSelectedType=" + this.defaultSelectedType + ")";
    }
}
