/*
 * Runs the mutator and then sets the result's flag. The cast throws when the result is not a
 * MutablePreferences.
 */
package app.preferences

suspend fun flagSetting(
    self: Preferences,
    mutator: suspend (Preferences) -> Preferences
): Preferences {
    val result = mutator(self)
    (result as MutablePreferences).flag.set(true)
    return result
}
