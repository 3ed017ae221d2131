/*
 * An immutable news entry of four strings, with value equality, a hash over all four fields and a
 * readable string form.
 */
package app.homefeed.model;

import kotlin.jvm.internal.Intrinsics;

public final class NewsItem {
    public final String created;
    public final String text;
    public final String imageUrl;
    public final String url;

    public NewsItem(String created, String text, String imageUrl, String url) {
        this.created = created;
        this.text = text;
        this.imageUrl = imageUrl;
        this.url = url;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NewsItem)) {
            return false;
        }
        NewsItem other = (NewsItem) o;
        // Each field is compared with Intrinsics.areEqual, so two nulls count as equal and a null
        // never equals a non-null value.
        if (!Intrinsics.areEqual(created, other.created)) {
            return false;
        }
        if (!Intrinsics.areEqual(text, other.text)) {
            return false;
        }
        if (!Intrinsics.areEqual(imageUrl, other.imageUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(url, other.url)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String created = this.created;
        int result = (created == null ? 0 : created.hashCode()) * 31;
        String text = this.text;
        int result1 = (result + (text == null ? 0 : text.hashCode())) * 31;
        String imageUrl = this.imageUrl;
        int result2 = (result1 + (imageUrl != null ? imageUrl.hashCode() : 0)) * 31;
        // The hash folds the fields in order with factor 31: ((h(created)*31 + h(text))*31 +
        // h(imageUrl))*31 + h(url), where a null among the first three contributes 0. Example:
        // with created, text and imageUrl all null, the result is just url.hashCode().
        return url.hashCode() + result2;
    }

    @Override
    public final String toString() {
        return new StringBuilder("NewsItem(created=").append(created).append(", text=").append(text)
                .append(", imageUrl=").append(imageUrl).append(", url=").append(url).append(")").toString();
    }
}
