/*
 * Base for objects that expose an integer position backed by a ViewsHandler, which subclasses read
 * and write through the abstract pair.
 */
package app.browser.search;

import app.ime.ViewsHandler;

public abstract class CursorPositionHolder {
    public final ViewsHandler viewsHandler;

    public CursorPositionHolder(ViewsHandler viewsHandler) {
        this.viewsHandler = viewsHandler;
    }

    public abstract int getPosition();

    public abstract void setPosition(int position);
}
