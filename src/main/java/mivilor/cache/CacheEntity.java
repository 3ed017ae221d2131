/*
 * An immutable record of one cached item. It holds a server id, a type, creation text and a url,
 * plus an optional author, avatar url, thumbnails and tags.
 */
package mivilor.cache;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CacheEntity {
    public final String author;
    public final String avatarUrl;
    public final String created;
    public final int serverId;
    public final String itemType;
    public final String thumbnail;
    public final String thumbnailUrl;
    public final List tags;
    public final String url;

    public CacheEntity(int serverId, String type, String created, String thumbnail, String author, String url, String avatarUrl, String thumbnailUrl, List tags) {
        // Only type, created and url are checked for null here; the other strings and tags may be
        // null. The parameter order differs from the field order, and the tags list is stored as
        // given.
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(created, "created");
        Intrinsics.checkNotNullParameter(url, "url");
        this.serverId = serverId;
        this.itemType = type;
        this.created = created;
        this.thumbnail = thumbnail;
        this.author = author;
        this.url = url;
        this.avatarUrl = avatarUrl;
        this.thumbnailUrl = thumbnailUrl;
        this.tags = tags;
    }
}
