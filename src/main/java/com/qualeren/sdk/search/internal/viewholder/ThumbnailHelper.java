package com.qualeren.sdk.search.internal.viewholder;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.widget.ImageView;

import com.qualeren.sdk.widgets.Thumbnail;
import com.redraw.keyboard.theme.free2017goldkeyboard.R;

import jj.q_2;

/**
 * Caches the quick-link thumbnail size in pixels, read from resources once per instance.
 */
public final class ThumbnailHelper {
    public final int thumbnailSize;

    public ThumbnailHelper(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.thumbnailSize = context.getResources().getDimensionPixelSize(
                R.dimen.mocha_quick_link_suggestion_thumb_dimen
        );
    }

    /**
     * Returns null and loads nothing when url is null. Otherwise it starts the load into view and
     * returns q_2.a.
     */
    public static q_2 loadThumbnail(ImageView view, int width, int height, String url, Thumbnail.Shape shape) {
        Intrinsics.checkNotNullParameter(shape, "shape");
        q_2 deviceVersion = null;
        if (url != null) {
            new Thumbnail(
                    url,
                    width,
                    height,
                    0,
                    shape,
                    false,
                    40,
                    null
            ).into(view);
            deviceVersion = q_2.a;
        }
        return deviceVersion;
    }
}
