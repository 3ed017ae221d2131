package com.qualeren.keyboard.inputmethod.keyboard;

import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;

/**
 * A laid-out keyboard: a plain QWERTY (or symbols) layout of four rows, with shift, delete,
 * symbols, emoji, language, space and enter keys, sized to the given width and height.
 */
public final class Keyboard {
    // Each row lists its keys; a key is "code:label:width" for function keys, or a single
    // character. Widths are in tenths of the keyboard width.
    private static final String[][] ALPHABET_ROWS = {
            {"q", "w", "e", "r", "t", "y", "u", "i", "o", "p"},
            {"a", "s", "d", "f", "g", "h", "j", "k", "l"},
            {"-1:shift:15", "z", "x", "c", "v", "b", "n", "m", "-5:delete:15"},
            {"-3:?123:15", "-11:emoji:10", "-10:language:10", "32: :40", ".", "10:enter:15"},
    };
    private static final String[][] SYMBOLS_ROWS = {
            {"1", "2", "3", "4", "5", "6", "7", "8", "9", "0"},
            {"@", "#", "$", "%", "&", "-", "+", "(", ")"},
            {"*", "\"", "'", ":", ";", "!", "?", ",", "-5:delete:20"},
            {"-3:ABC:15", "-11:emoji:10", "/", "32: :40", ".", "10:enter:15"},
    };

    public final KeyboardId id;
    public final List<Key> keys;
    public final int mOccupiedWidth;
    public final int mOccupiedHeight;
    /** Height the keyboard wants; the view may be laid out smaller or larger. */
    public int mTargetHeight;

    private Keyboard(KeyboardId id, List<Key> keys, int width, int height) {
        this.id = id;
        this.keys = keys;
        this.mOccupiedWidth = width;
        this.mOccupiedHeight = height;
        this.mTargetHeight = height;
    }

    public static Keyboard build(int type, int width, int height) {
        boolean symbols = type == KeyboardId.ELEMENT_SYMBOLS;
        boolean shifted = type == KeyboardId.ELEMENT_ALPHABET_SHIFTED;
        String[][] rows = symbols ? SYMBOLS_ROWS : ALPHABET_ROWS;
        List<Key> keys = new ArrayList<>();
        int rowHeight = height / rows.length;
        for (int r = 0; r < rows.length; r++) {
            String[] row = rows[r];
            int totalTenths = 0;
            for (String spec : row) {
                totalTenths += widthOf(spec);
            }
            // Rows narrower than the keyboard are centred.
            int x = (width - width * totalTenths / 100) / 2;
            int top = r * rowHeight;
            for (String spec : row) {
                int keyWidth = width * widthOf(spec) / 100;
                Rect bounds = new Rect(x, top, x + keyWidth, top + rowHeight);
                keys.add(createKey(spec, shifted, bounds));
                x += keyWidth;
            }
        }
        return new Keyboard(new KeyboardId(type), keys, width, height);
    }

    private static int widthOf(String spec) {
        String[] parts = spec.split(":", -1);
        return parts.length == 3 && spec.length() > 1 ? Integer.parseInt(parts[2]) : 10;
    }

    private static Key createKey(String spec, boolean shifted, Rect bounds) {
        String[] parts = spec.split(":", -1);
        if (parts.length == 3 && spec.length() > 1) {
            int code = Integer.parseInt(parts[0]);
            boolean hasIcon = code == Key.CODE_SHIFT || code == Key.CODE_DELETE || code == Key.CODE_ENTER
                    || code == Key.CODE_EMOJI || code == Key.CODE_LANGUAGE_SWITCH;
            return new Key(code, hasIcon ? null : parts[1], hasIcon ? parts[1] : null, bounds);
        }
        String label = shifted ? spec.toUpperCase() : spec;
        return new Key(label.codePointAt(0), label, null, bounds);
    }

    /** The first key with the given code, or null. */
    public Key getKey(int code) {
        for (Key key : keys) {
            if (key.code == code) {
                return key;
            }
        }
        return null;
    }

    /** The key under the point, or the nearest key of the row when the point falls in a gap. */
    public Key detectKey(int x, int y) {
        Key nearest = null;
        int best = Integer.MAX_VALUE;
        for (Key key : keys) {
            if (key.contains(x, y)) {
                return key;
            }
            if (y >= key.bounds.top && y < key.bounds.bottom) {
                int distance = Math.min(Math.abs(key.bounds.left - x), Math.abs(key.bounds.right - x));
                if (distance < best) {
                    best = distance;
                    nearest = key;
                }
            }
        }
        return nearest;
    }
}
