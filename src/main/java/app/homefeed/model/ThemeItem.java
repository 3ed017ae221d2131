/*
 * A feed item that points at a keyboard theme by id and carries an image URL; two items are equal
 * when both fields match.
 */
package app.homefeed.model;

import kotlin.jvm.internal.Intrinsics;

public final class ThemeItem extends HomeFeedItem {
    public final String imageUrl;
    public final String themeId;

    public ThemeItem(String imageUrl, String themeId) {
        super();
        this.imageUrl = imageUrl;
        this.themeId = themeId;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ThemeItem)) {
            return false;
        }
        ThemeItem other = (ThemeItem) o;
        // Intrinsics.areEqual treats two nulls as equal, so items with null image URLs still match
        // on themeId alone.
        if (!Intrinsics.areEqual(imageUrl, other.imageUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(themeId, other.themeId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String imageUrl = this.imageUrl;
        int result = (imageUrl == null ? 0 : imageUrl.hashCode()) * 31;
        // The hash is h(imageUrl)*31 + themeId.hashCode(), with a null imageUrl counting as 0, so
        // items that equals accepts get equal hashes.
        return themeId.hashCode() + result;
    }

    @Override
    public final String toString() {
        // The printed prefix is Themes, not the class name.
        return new StringBuilder("Themes(imageUrl=").append(imageUrl).append(", themeId=").append(themeId)
                .append(")").toString();
    }
}
