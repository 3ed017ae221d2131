package com.qualeren.keyboard.framework.vibes.internal.vibes.stickers

import java.io.Serializable

/**
 * What StickerPackDownloadService is started for, given as its "action" extra.
 */
sealed class StickerPackAction : Serializable {
    /** Broadcast the status of every known pack again, for a receiver that just registered. */
    object ResendStatus : StickerPackAction()

    /** Download one sticker pack. */
    data class Download(val packId: String) : StickerPackAction()
}
