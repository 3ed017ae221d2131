package app.keyboard2;

/**
 * The kind of content a search screen's preview row shows (preview.PreviewType's emojis and
 * stickers, db.ItemType's GIFs); the row's spacing and adapter are chosen by it.
 */
public interface ContentMode {
}
