/*
 * Value holder for a view setup: an optional bottom-right image with its click handler and
 * visibility flag, plus three int settings. equals compares all six fields, and hashCode mixes
 * them with the usual 31 multiplier.
 */
package vibes;

import android.graphics.drawable.Drawable;

import kotlin.jvm.internal.Intrinsics;

public final class VibeViewTypeParams {
    public final Drawable bottomRightImageDrawable;
    public final kotlin.jvm.functions.Function1 onBottomRightImageClicked;
    public final boolean showBottomRightImage;
    public final int searchHint;
    public final int spanCountResource;
    public final int previewContentHeight;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VibeViewTypeParams)) {
            return false;
        }
        VibeViewTypeParams vibeViewTypeParams = (VibeViewTypeParams) obj;
        // The drawable and click handler go through a null-tolerant check that falls back to their
        // own equals, so two nulls count as equal.
        if (!Intrinsics.areEqual(this.bottomRightImageDrawable, vibeViewTypeParams.bottomRightImageDrawable)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.onBottomRightImageClicked, vibeViewTypeParams.onBottomRightImageClicked)) {
            return false;
        }
        if (this.showBottomRightImage != vibeViewTypeParams.showBottomRightImage) {
            return false;
        }
        if (this.searchHint != vibeViewTypeParams.searchHint) {
            return false;
        }
        if (this.spanCountResource != vibeViewTypeParams.spanCountResource) {
            return false;
        }
        return this.previewContentHeight == vibeViewTypeParams.previewContentHeight;
    }

    @Override
    public final int hashCode() {
        // Computes h = ((((d*31 + l)*31 + s)*31 + hint)*31 + span)*31 + height, where a null
        // listener gives l = 0 and s is 1 for true and 0 for false. For example, d = 0, l = 0, s =
        // 1 and all three ints 0 give 31^3 = 29791.
        int hashCode = this.bottomRightImageDrawable.hashCode() * 31;
        kotlin.jvm.functions.Function1 clickListener = this.onBottomRightImageClicked;
        return ((((((((hashCode + (clickListener == null ? 0 : clickListener.hashCode())) * 31) + (this.showBottomRightImage ? 1 : 0)) * 31) + this.searchHint) * 31) + this.spanCountResource) * 31) + this.previewContentHeight;
    }

    @Override
    public final String toString() {
        return "VibeViewTypeParams(bottomRightImageDrawable=" + this.bottomRightImageDrawable + ", onBottomRightImageClicked=" + this.onBottomRightImageClicked + ", showBottomRightImage=" + this.showBottomRightImage + ", searchHint=" + this.searchHint + ", spanCountResource=" + this.spanCountResource + ", previewContentHeight=" + this.previewContentHeight + ")";
    }

    /**
     * No argument is null-checked; each value is stored as given.
     */
    public VibeViewTypeParams(Drawable bottomRightImageDrawable, kotlin.jvm.functions.Function1 onBottomRightImageClicked, boolean showBottomRightImage, int searchHint, int spanCountResource, int previewContentHeight) {
        this.bottomRightImageDrawable = bottomRightImageDrawable;
        this.onBottomRightImageClicked = onBottomRightImageClicked;
        this.showBottomRightImage = showBottomRightImage;
        this.searchHint = searchHint;
        this.spanCountResource = spanCountResource;
        this.previewContentHeight = previewContentHeight;
    }
}
