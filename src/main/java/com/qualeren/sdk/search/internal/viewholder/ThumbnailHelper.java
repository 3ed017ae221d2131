package com.qualeren.sdk.search.internal.viewholder;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.widget.ImageView;

import com.qualeren.sdk.widgets.Thumbnail;
import com.redraw.keyboard.theme.free2017goldkeyboard.R;

/* Imports replaced by the mended names, or used only by left-out code:
import jj.q_2;
*/
import kotlin.Unit;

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
     * returns Unit.
     */
    public static Unit loadThumbnail(ImageView view, int width, int height, String url, Thumbnail.Shape shape) {
        Intrinsics.checkNotNullParameter(shape, "shape");
        Unit deviceVersion = null;
        if (url != null) {
            new Thumbnail(
                    url,
                    width,
                    height,
                    0,
                    shape,
                    false
            ).into(view);
            deviceVersion = Unit.INSTANCE;
        }
        return deviceVersion;
    }
}
