/*
 * Immutable value for one hub feed item: its type, title and url, plus an optional image url, date
 * and video id. Type, title and url are required, and the constructor throws if any of them is
 * null; the other three may be null. Equality compares all six fields, and hashCode folds all six
 * in with factor 31, so equal items hash alike.
 */
package app.hub;

import app.model.ItemType;
import kotlin.jvm.internal.Intrinsics;
import app.model.StringBuilderExtKt;

public final class ItemView {
    public final ItemType type;
    public final String title;
    public final String url;
    public final String imageUrl;
    public final String date;
    public final String youtubeVideoId;

    /**
     * The fourth argument becomes imageUrl and the sixth youtubeVideoId, with date between them.
     * Callers must keep this order, since all three are plain strings and a swap would not fail.
     */
    public ItemView(ItemType type, String title, String url, String str, String date, String str2) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(url, "url");
        this.type = type;
        this.title = title;
        this.url = url;
        this.imageUrl = str;
        this.date = date;
        this.youtubeVideoId = str2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ItemView)) {
            return false;
        }
        ItemView itemView = (ItemView) obj;
        if (this.type != itemView.type) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, itemView.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.url, itemView.url)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imageUrl, itemView.imageUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.date, itemView.date)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.youtubeVideoId, itemView.youtubeVideoId)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from the type's hash times 31 and folds in title, url and date through
        // accumulateHash. imageUrl and youtubeVideoId are added inline, with null counted as 0, so
        // a missing image or video still hashes.
        int iHashCode = this.type.hashCode() * 31;
        int iP = StringBuilderExtKt.accumulateHash(this.title, iHashCode, 31);
        String str = this.url;
        int iP2 = StringBuilderExtKt.accumulateHash(str, iP, 31);
        String str2 = this.imageUrl;
        int iHashCode2 = (iP2 + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.date;
        int iP3 = StringBuilderExtKt.accumulateHash(str3, iHashCode2, 31);
        String str4 = this.youtubeVideoId;
        return iP3 + (str4 != null ? str4.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Lists every field in declaration order for debug output.
        StringBuilder sb = new StringBuilder("ItemView(type=");
        sb.append(this.type);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", url=");
        sb.append(this.url);
        sb.append(", imageUrl=");
        sb.append(this.imageUrl);
        sb.append(", date=");
        sb.append(this.date);
        sb.append(", youtubeVideoId=");

        return StringBuilderExtKt.appendAndClose(sb, this.youtubeVideoId, ")");
    }
}
