/*
 * Immutable search result for one vibe, carrying a thumbnail URL, a width-to-height ratio, two
 * creative formats and an index. It implements SearchEvent by returning its own fields. equals and
 * hashCode use all six fields, so two items that differ only in index are distinct.
 */
package vibes;

import com.qualeren.sdk.Vibe;

import kotlin.jvm.internal.Intrinsics;

public final class MediaItem implements SearchEvent {
    public final String thumbnailUrl;
    public final float widthHeightRatio;
    public final Vibe vibe;
    public final Vibe.Creative format;
    public final int index;
    public final Vibe.Creative previewFormat;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MediaItem)) {
            return false;
        }
        MediaItem mediaItem = (MediaItem) obj;
        if (!Intrinsics.areEqual(this.thumbnailUrl, mediaItem.thumbnailUrl)) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==.
        if (Float.compare(this.widthHeightRatio, mediaItem.widthHeightRatio) != 0) {
            return false;
        }
        if (!Intrinsics.areEqual(this.vibe, mediaItem.vibe)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.format, mediaItem.format)) {
            return false;
        }
        if (this.index != mediaItem.index) {
            return false;
        }
        return Intrinsics.areEqual(this.previewFormat, mediaItem.previewFormat);
    }

    @Override // vibes.SearchEvent
    public final String getDescription() {
        // The description is the string form of the vibe's type.
        return this.vibe.getType().toString();
    }

    @Override // vibes.SearchEvent
    public final int getIndex() {
        return this.index;
    }

    @Override // vibes.SearchEvent
    public final Vibe.Creative getFormat() {
        return this.format;
    }

    @Override // vibes.SearchEvent
    public final Vibe getVibe() {
        return this.vibe;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order as h = ((((t*31 + r)*31 + v)*31 + f)*31 + i)*31 +
        // p. A null thumbnailUrl counts as 0, and r is the ratio's raw float bits.
        return this.previewFormat.hashCode() + ((((this.format.hashCode() + ((this.vibe.hashCode() + ((Float.floatToIntBits(this.widthHeightRatio) + ((this.thumbnailUrl == null ? 0 : this.thumbnailUrl.hashCode()) * 31)) * 31)) * 31)) * 31) + this.index) * 31);
    }

    @Override
    public final String toString() {
        return "MediaView(thumbnailUrl=" + this.thumbnailUrl + ", widthHeightRatio=" + this.widthHeightRatio + ", vibe=" + this.vibe + ", format=" + this.format + ", index=" + this.index + ", previewFormat=" + this.previewFormat + ")";
    }

    /**
     * Only previewFormat is null-checked here; thumbnailUrl may be null, and equals and hashCode
     * handle that case.
     */
    public MediaItem(String thumbnailUrl, float widthHeightRatio, Vibe vibe, Vibe.Creative format, int index, Vibe.Creative previewFormat) {
        Intrinsics.checkNotNullParameter(previewFormat, "previewFormat");
        this.thumbnailUrl = thumbnailUrl;
        this.widthHeightRatio = widthHeightRatio;
        this.vibe = vibe;
        this.format = format;
        this.index = index;
        this.previewFormat = previewFormat;
    }
}
