/*
 * Adapts one vibe type string to a toolbar button. create returns the emoji, GIF or sticker button
 * held in the VibeButtons instance, chosen by the type given at construction. An unknown type is
 * accepted at construction and fails only when create is called.
 */
package com.jalbedor.sdk

import android.content.Context
import androidx.annotation.Keep
import cf.VibeButtons
import com.qualeren.keyboard.framework.kbconfig.KeyboardToolbarButton
import com.jalbedor.buttons.ToolbarButtonAdapter
import app.ime.AppModule as Components
import app.ime.ToolbarButton

@Keep
class VibeButtonAdapter(
    private val vibeType: String,
    private val vibeButtons: VibeButtons
) : ToolbarButtonAdapter {
    companion object {
        /**
         * The supported types, in the order emoji, gifs, stickers.
         */
        @JvmField
        val vibeTypes: List<String> =
            listOf(VIBE_TYPE_EMOJI, VIBE_TYPE_GIFS, VIBE_TYPE_STICKERS)

        const val VIBE_TYPE_EMOJI = "emoji"

        const val VIBE_TYPE_GIFS = "gifs"

        const val VIBE_TYPE_STICKERS = "stickers"
    }

    /**
     * The context, components and button arguments are not used, and the result depends only on
     * vibeType. An unknown type throws IllegalArgumentException.
     */
    override fun create(context: Context, components: Components, button: KeyboardToolbarButton): ToolbarButton {
        return when (vibeType) {
            VIBE_TYPE_EMOJI -> vibeButtons.emoji.value
            VIBE_TYPE_GIFS -> vibeButtons.gifs.value
            VIBE_TYPE_STICKERS -> vibeButtons.stickers.value
            else -> throw IllegalArgumentException(
                 "Cannot create unknown vibe button: $vibeType"
            )
        }
    }
}
