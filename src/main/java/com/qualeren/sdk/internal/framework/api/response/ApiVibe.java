package com.qualeren.sdk.internal.framework.api.response;

import com.squareup.moshi.Json;
import com.squareup.moshi.Types;

import java.lang.reflect.Type;
import java.util.List;

import com.qualeren.sdk.Vibe;

/**
 * A vibe (GIF, sticker, wallpaper...) as the data API sends it in a vibes diff. Read by Moshi's
 * reflective adapter (a plain Java class, as no generated adapter exists for it).
 */
public final class ApiVibe implements SyncItem {
    /** The type of {@link #creatives}, stored as JSON in the vibes table. */
    public static final Type CREATIVES_TYPE = Types.newParameterizedType(List.class, Vibe.Creative.class);

    public String uid;
    public String type;
    @Json(name = "created_at")
    public Long createdAt;
    public String name;
    public String thumbnail;
    @Json(name = "mocha_rank")
    public Integer mochaRank;
    public Boolean manual;
    public List<Vibe.Creative> creatives;
    public String[] keywords;
    public String[] categories;
    public String diffOperation;

    @Override
    public String getUid() {
        return uid;
    }

    @Override
    public String getDiffOperation() {
        return diffOperation;
    }
}
