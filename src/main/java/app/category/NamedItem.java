/*
 * Abstract named item: the constructor rejects a null name and keeps it in categoryName for
 * subclasses.
 */
package app.category;

import kotlin.jvm.internal.Intrinsics;

public abstract class NamedItem extends MochaSdkPropertiesCompanion {
    public final String categoryName;

    public NamedItem(String name) {
        super();
        Intrinsics.checkNotNullParameter(name, "name");
        this.categoryName = name;
    }
}
