package app.emoji2;

import java.util.List;

/**
 * A named group of emojis shown as one section of the emoji screen.
 */
public final class Category {
    public final String name;
    public final List<TextItem> items;

    public Category(String name, List<TextItem> items) {
        this.name = name;
        this.items = items;
    }
}
