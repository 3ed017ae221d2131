/*
 * Presents the views handler's current height as a cursor position, so reading or writing the
 * position reads or resizes the keyboard views.
 */
package app.browser.search;

import app.ime.ViewsHandler;

public final class CursorPositionBinder extends CursorPositionHolder {
    @Override
    public final int getPosition() {
        return viewsHandler.getCurrentHeight();
    }

    @Override
    public final void setPosition(int position) {
        viewsHandler.setHeight(position, false);
    }

    public CursorPositionBinder(ViewsHandler viewsHandler) {
        super(viewsHandler);
    }
}
