package com.qualeren.sdk.widgets;

import java.util.LinkedHashMap;

/** The decoded squircle mask bitmaps of MaskTransformation, by radius. */
public final class MaskCache {
    public static final LinkedHashMap masks = new LinkedHashMap();

    private MaskCache() {
    }
}
