package wn;

import kotlin.jvm.functions.Function1;

/**
 * Base of the main app's view states (instances compared by identity); also holds the view
 * callback that the application installs at start.
 */
public class ViewHelper {
    public static Function1<Object, Object> factory;
}
