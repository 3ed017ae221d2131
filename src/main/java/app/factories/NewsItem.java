/*
 * Holds one immutable news record of four strings with value-based equality. equals, hashCode and
 * toString read the same four fields. Only url must be non-null; the other three may be null and
 * are handled null-safely.
 */
package app.factories;

import app.model.StringBuilderExtKt;

import kotlin.jvm.internal.Intrinsics;

public final class NewsItem {

    public final String created;
    public final String text;
    public final String imageUrl;
    public final String url;

    public NewsItem(String created, String text, String imageUrl, String url) {
        // A null url throws here at construction, which lets hashCode call url.hashCode() without
        // a guard.
        Intrinsics.checkNotNullParameter(url, "url");
        this.created = created;
        this.text = text;
        this.imageUrl = imageUrl;
        this.url = url;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof NewsItem)) return false;
        NewsItem newsItem = (NewsItem) other;
        // Intrinsics.areEqual treats two nulls as equal, so items whose created fields are both
        // null still go on to compare the other fields.
        if (Intrinsics.areEqual(this.created, newsItem.created)) {
            if (!Intrinsics.areEqual(this.text, newsItem.text)) return false;
            if (!Intrinsics.areEqual(this.imageUrl, newsItem.imageUrl)) return false;
            if (!Intrinsics.areEqual(this.url, newsItem.url)) return false;
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        String str = this.created;
        int i = 0;
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.text;
        int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.imageUrl;
        if (str3 != null) {
            i = str3.hashCode();
        }
        // Each null field adds 0, so with created, text and imageUrl all null the sum is
        // ((0*31+0)*31+0)*31 = 0 and the result is just url.hashCode().
        return this.url.hashCode() + ((hashCode2 + i) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("NewsItem(created=");
        sb.append(this.created);
        sb.append(", text=");
        sb.append(this.text);
        sb.append(", imageUrl=");
        sb.append(this.imageUrl);
        sb.append(", url=");
        return StringBuilderExtKt.appendAndBuild(sb, this.url, ")");
    }
}
