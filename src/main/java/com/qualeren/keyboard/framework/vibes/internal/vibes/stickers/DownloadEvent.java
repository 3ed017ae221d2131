package com.qualeren.keyboard.framework.vibes.internal.vibes.stickers;

import java.io.Serializable;

/**
 * Status of one sticker pack download (Downloading, Downloaded or DownloadError), broadcast by
 * StickerPackDownloadService under the "status" extra.
 */
public abstract class DownloadEvent implements Serializable {
    public abstract String packId();
}
