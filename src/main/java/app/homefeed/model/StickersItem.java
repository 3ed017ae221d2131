/*
 * A feed item that points at a sticker pack by id and carries an image URL; two items are equal
 * when both fields match.
 */
package app.homefeed.model;

import kotlin.jvm.internal.Intrinsics;

public final class StickersItem extends HomeFeedItem {
    public final String imageUrl;
    public final String packId;

    public StickersItem(String imageUrl, String packId) {
        super();
        this.imageUrl = imageUrl;
        this.packId = packId;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof StickersItem)) {
            return false;
        }
        StickersItem other = (StickersItem) o;
        // Intrinsics.areEqual treats two nulls as equal, so items with null image URLs still match
        // on packId alone.
        if (!Intrinsics.areEqual(imageUrl, other.imageUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(packId, other.packId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String imageUrl = this.imageUrl;
        int result = (imageUrl == null ? 0 : imageUrl.hashCode()) * 31;
        // The hash is h(imageUrl)*31 + packId.hashCode(), with a null imageUrl counting as 0, so
        // items that equals accepts get equal hashes.
        return packId.hashCode() + result;
    }

    @Override
    public final String toString() {
        // The printed prefix is Stickers, not the class name.
        return new StringBuilder("Stickers(imageUrl=").append(imageUrl).append(", packId=").append(packId)
                .append(")").toString();
    }
}
