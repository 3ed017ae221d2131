package qa;

/**
 * File names of the keyboard's stores (app.config.DependencyProvider kinds 11 and 21). The rule the
 * first commit scoped them by is not in the tree, so a name stands as given, as the emoji screen
 * already opens the "vibes" database (app/emoji2/EmojiScreenFactory).
 */
public final class EditorMimeTypes {
    private EditorMimeTypes() {
    }

    public static String scopedName(String name) {
        return name;
    }
}
