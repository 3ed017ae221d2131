package com.qualeren.sdk.internal.framework.api.response;

import com.qualeren.sdk.MochaSdkException;
import com.qualeren.sdk.internal.framework.database.Advert;
import com.qualeren.sdk.internal.framework.database.Converters;
import com.squareup.moshi.Json;

/**
 * An advert as the server sends it (no generated adapter exists: Moshi reads these fields). The
 * names follow the adverts table; valid_from / valid_to use the database's date pattern.
 */
public final class ApiAdvert implements SyncItem {
    public String uid;
    @Json(name = "external_id") public String externalId;
    public String title;
    public String description;
    public String price;
    @Json(name = "valid_from") public String validFrom;
    @Json(name = "valid_to") public String validTo;
    @Json(name = "root_domain") public String rootDomain;
    public String image;
    @Json(name = "image_width") public Integer imageWidth;
    @Json(name = "image_height") public Integer imageHeight;
    public String link;
    public String diffOperation;

    @Override
    public String getUid() {
        return uid;
    }

    @Override
    public String getDiffOperation() {
        return diffOperation;
    }

    public Advert toEntity() {
        if (uid == null) {
            throw new MochaSdkException("ApiAdvert Missing: uid");
        }
        return new Advert(0, uid, externalId, title, description, price, Converters.parseDate(validFrom),
                Converters.parseDate(validTo), rootDomain, image, imageWidth, imageHeight, link);
    }
}
