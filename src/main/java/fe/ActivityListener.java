package fe;

import kotlin.jvm.functions.Function0;

/**
 * Takes the callback that the main activity runs when it is shown.
 */
public interface ActivityListener {
    void setActivityCallback(Function0 callback);
}
