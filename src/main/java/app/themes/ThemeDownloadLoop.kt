/*
 * Downloads every SDK keyboard theme in turn through downloadTheme.
 */
package app.themes

import com.qualeren.sdk.MochaSdk

internal suspend fun ThemeRepository.downloadAllThemes() {
    MochaSdk.KeyboardThemes.getAllKeyboardThemes().forEach { downloadTheme(it) }
}
