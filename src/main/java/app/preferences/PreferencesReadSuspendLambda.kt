/*
 * Requires self to be a MutablePreferences, and lets the mutator edit a copy built with false.
 */
package app.preferences

import java.util.Collections

suspend fun preferencesRead(
    self: Preferences,
    mutator: suspend (MutablePreferences) -> Unit
): Preferences {
    val map = Collections.unmodifiableMap((self as MutablePreferences).preferencesMap)
    // toMutableMap copies the entries, so the mutator's changes never reach self's map.
    val preferences = MutablePreferences(map.toMutableMap(), false)
    mutator(preferences)
    return preferences
}
