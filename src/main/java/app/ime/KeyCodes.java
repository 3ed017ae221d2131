/*
 * Holds two fixed lists of integer codes, [128, 144, 224] and [208, 32], as shared constants.
 */
package app.ime;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class KeyCodes {

    public static final List firstKeyCodes = CollectionsKt.listOf(new Integer[]{128, 144, 224});

    public static final List secondKeyCodes = CollectionsKt.listOf(new Integer[]{208, 32});
}
