package preview;

import app.keyboard2.ContentMode;

/** Preview rows of emojis and of stickers (GIFs are db.ItemType.GIF). */
public enum PreviewType implements ContentMode {
    EMOJIS,
    STICKERS
}
