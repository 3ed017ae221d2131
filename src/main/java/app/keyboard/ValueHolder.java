/*
 * Toolbar controller that also produces a value and accepts one back.
 */
package app.keyboard;

import app.ime.ToolbarController;

public interface ValueHolder extends ToolbarController {
    Object produce();

    void accept(Object p1);
}
