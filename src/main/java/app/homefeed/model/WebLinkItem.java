/*
 * A feed item that carries a link and an image URL; two items are equal when both fields match.
 */
package app.homefeed.model;

import kotlin.jvm.internal.Intrinsics;

public final class WebLinkItem extends HomeFeedItem {
    public final String imageUrl;
    public final String link;

    public WebLinkItem(String imageUrl, String link) {
        super();
        this.imageUrl = imageUrl;
        this.link = link;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WebLinkItem)) {
            return false;
        }
        WebLinkItem other = (WebLinkItem) o;
        // Intrinsics.areEqual treats two nulls as equal, so items with null image URLs still match
        // on link alone.
        if (!Intrinsics.areEqual(imageUrl, other.imageUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(link, other.link)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String imageUrl = this.imageUrl;
        int result = (imageUrl == null ? 0 : imageUrl.hashCode()) * 31;
        // The hash is h(imageUrl)*31 + link.hashCode(), with a null imageUrl counting as 0, so
        // items that equals accepts get equal hashes.
        return link.hashCode() + result;
    }

    @Override
    public final String toString() {
        // The printed prefix is WebLink, not the class name.
        return new StringBuilder("WebLink(imageUrl=").append(imageUrl).append(", link=").append(link)
                .append(")").toString();
    }
}
