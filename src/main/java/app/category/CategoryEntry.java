/*
 * Wraps an emoji Category as a named item, taking the item's name from the category's name field.
 */
package app.category;

import app.emoji2.Category;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryEntry extends NamedItem {
    public final Category category;

    public CategoryEntry(Category category) {
        super(category.name);
        Intrinsics.checkNotNullParameter(category, "category");
        this.category = category;
    }
}
