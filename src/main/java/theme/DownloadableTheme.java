/*
 * A value object for a theme described by an id, an icon, two preview image strings, a url, a
 * checksum, a creation time and a name. Every string is required to be non-null at construction.
 * equals and hashCode both cover all eight fields, so instances holding the same data act as the
 * same key in sets and maps. toString labels its output DownloadableKeyboardTheme rather than
 * using the class name.
 */
package theme;

import kotlin.jvm.internal.Intrinsics;

import app.model.StringBuilderExtKt;

public final class DownloadableTheme extends KeyboardTheme {
    public final String id;
    public final String icon;
    public final String previewImage;
    public final String borderedPreviewImage;
    public final String url;
    public final String checksum;
    public final long createdAt;
    public final String name;

    public DownloadableTheme(String id, String icon, String previewImage, String borderedPreviewImage, String url, String checksum, long createdAt, String name) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(icon, "icon");
        Intrinsics.checkNotNullParameter(previewImage, "previewImage");
        Intrinsics.checkNotNullParameter(borderedPreviewImage, "borderedPreviewImage");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.icon = icon;
        this.previewImage = previewImage;
        this.borderedPreviewImage = borderedPreviewImage;
        this.url = url;
        this.checksum = checksum;
        this.createdAt = createdAt;
        this.name = name;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DownloadableTheme)) {
            return false;
        }
        DownloadableTheme other = (DownloadableTheme) obj;
        // Fields are compared in declaration order and evaluation stops at the first difference;
        // createdAt is a primitive compared with ==.
        return Intrinsics.areEqual(this.id, other.id) && Intrinsics.areEqual(this.icon, other.icon) && Intrinsics.areEqual(this.previewImage, other.previewImage) && Intrinsics.areEqual(this.borderedPreviewImage, other.borderedPreviewImage) && Intrinsics.areEqual(this.url, other.url) && Intrinsics.areEqual(this.checksum, other.checksum) && this.createdAt == other.createdAt && Intrinsics.areEqual(this.name, other.name);
    }

    @Override
    public final String getId() {
        return this.id;
    }

    @Override
    public final int hashCode() {
        // Folds the fields with multiplier 31 in the same order equals checks them, so equal
        // objects get equal hashes; int overflow just wraps.
        int hash = this.id.hashCode() * 31;
        hash = StringBuilderExtKt.combineHash(this.icon, hash, 31);
        hash = StringBuilderExtKt.combineHash(this.previewImage, hash, 31);
        hash = StringBuilderExtKt.combineHash(this.borderedPreviewImage, hash, 31);
        hash = StringBuilderExtKt.combineHash(this.url, hash, 31);
        hash = StringBuilderExtKt.combineHash(this.checksum, hash, 31);
        // The long is folded by xoring its two halves: createdAt 0x100000002 gives
        // (int)(0x100000002 ^ 1) = 3. That value is added before the last multiply by 31, and the
        // name's hash is added after it.
        long createdAt = this.createdAt;
        return this.name.hashCode() + (hash + (int) (createdAt ^ createdAt >>> 32)) * 31;
    }

    @Override
    public final String toString() {
        // The label differs from the class name; buildWith is given the name and the closing
        // bracket.
        StringBuilder sb = new StringBuilder("DownloadableKeyboardTheme(id=");
        sb.append(this.id);
        sb.append(", icon=");
        sb.append(this.icon);
        sb.append(", previewImage=");
        sb.append(this.previewImage);
        sb.append(", borderedPreviewImage=");
        sb.append(this.borderedPreviewImage);
        sb.append(", url=");
        sb.append(this.url);
        sb.append(", checksum=");
        sb.append(this.checksum);
        sb.append(", createdAt=");
        sb.append(this.createdAt);
        sb.append(", name=");
        return StringBuilderExtKt.buildWith(sb, this.name, ")");
    }
}
