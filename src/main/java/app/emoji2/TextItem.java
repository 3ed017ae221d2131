package app.emoji2;

/**
 * One emoji as a list item: its text and a label (the emoji's name in the emoji data, or the list
 * it was picked from, such as "recent").
 */
public final class TextItem {
    public final String text;
    public final String label;

    public TextItem(String text, String label) {
        this.text = text;
        this.label = label;
    }
}
