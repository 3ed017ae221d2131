package app.category;

/**
 * One entry of a search screen's section bar; exactly one section is selected at a time.
 */
public abstract class Section {
    public boolean selected;

    public final boolean getSelected() {
        return this.selected;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }
}
