package app.context;

import java.util.Map;

/**
 * Both implementations shown return a non-null map from getCustomTags.
 */
public interface ContextProvider {
    /* Returns the "rum" feature context. */
    Map getCustomTags();

    /* Returns the current context. */
    z5.a_2 getContext();
}
