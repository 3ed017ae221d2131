/*
 * Gives the live-score screen its background drawable and text colour from the theme selected at
 * each read.
 */
package uf

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import theme.KeyboardThemesRepository

/** Colours of the live-score screen, taken from the selected keyboard theme. */
class LiveScoreStyles(@JvmField val repo: KeyboardThemesRepository) {

    @JvmField
    val background = Background()

    /**
     * This is a getter, so each read builds a new TextStyle from the current theme.
     */
    val textStyle: TextStyle
        get() = TextStyle(repo.selectedThemeConfig.keyboardTextColor)

    inner class Background {
        // Each call makes a new ColorDrawable from the current theme.
        fun createDrawable(): Drawable = ColorDrawable(repo.selectedThemeConfig.keyboardBackgroundColor)
    }

    class TextStyle(val textColor: Int)
}
