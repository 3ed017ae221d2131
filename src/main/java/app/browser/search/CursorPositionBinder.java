package app.browser.search;

import app.ime.ViewsController;
import cursor.CursorUtils;

/**
 * Reads and moves the cursor through the views handler.
 */
public final class CursorPositionBinder extends CursorPositionHolder {
    @Override
    public final int getPosition() {
        return ((ViewsController) viewsHandler).getCursorPosition();
    }

    @Override
    public final void setPosition(int position) {
        CursorUtils.setCursorPosition(viewsHandler, position);
    }

    protected CursorPositionBinder() {
        // Passes null, so viewsHandler is null here and both methods need it set some other way.
        super(null);
    }
}
