package app.ime;

import java.util.List;

import wj.CollectionUtils2;

/**
 * Fixed key code lists held as immutable constants.
 */
public abstract class KeyCodes {

    public static final List firstKeyCodes = CollectionUtils2.listOf(new Integer[]{128, 144, 224});

    public static final List secondKeyCodes = CollectionUtils2.listOf(new Integer[]{208, 32});
}
