package com.qualeren.sdk.widgets;

import android.graphics.Bitmap;

import androidx.annotation.Keep;

/** Receives a thumbnail loaded by {@link Thumbnail#into(android.content.Context, ThumbnailCallbacks)}, on the main thread. */
@Keep
public interface ThumbnailCallbacks {
    void onThumbnailReady(Object tag, Bitmap bitmap);

    void onThumbnailCleared(Object tag);

    void onThumbnailFailed(Object tag);
}
