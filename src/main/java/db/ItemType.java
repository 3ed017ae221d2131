package db;

import app.keyboard2.ContentMode;

/** A preview row of GIFs (emojis and stickers are preview.PreviewType). */
public enum ItemType implements ContentMode {
    GIF
}
