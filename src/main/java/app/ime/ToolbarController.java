/*
 * A toolbar controller reports its AnalyticsConstants mode and can reset or dismiss.
 */
package app.ime;

import app.analytics2.AnalyticsConstants;

public interface ToolbarController {
    AnalyticsConstants getMode();

    void reset();

    void dismiss();
}
