package navigation;

import tc.ScreenParameter;

/**
 * Opens the Stickers screen on one pack, by its id.
 */
public final class StickerPackParameter implements ScreenParameter {
    public final String id;

    public StickerPackParameter(String id) {
        this.id = id;
    }
}
