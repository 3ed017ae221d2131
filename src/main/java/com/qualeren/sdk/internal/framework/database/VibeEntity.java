/*
 * Row model for the vibes table; toVibe turns a row into the public Vibe model, parsing the type
 * string and decoding the creatives column from JSON with the Moshi instance it is given.
 */
package com.qualeren.sdk.internal.framework.database;

import com.qualeren.sdk.Vibe;
import com.qualeren.sdk.VibeTypeParser;

import java.util.List;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.lang.reflect.Type;

public final class VibeEntity {
    /**
     * This reflective type is built once and shared, and it lets Moshi decode creatives as a List
     * of Vibe.Creative.
     */
    public static final Type CREATIVES_LIST_TYPE = Types.newParameterizedType(List.class, Vibe.Creative.class);
    public final int id;
    public final String uid;
    public final String type;
    public final long createdAt;
    public final String name;
    public final String thumbnail;
    public final int mochaRank;
    public final Boolean featured;
    public final String creatives;
    public final String keywords;

    public VibeEntity(int id, String uid, String type, long createdAt, String name, String thumbnail, int mochaRank,
            Boolean featured, String creatives, String keywords) {
        this.id = id;
        this.uid = uid;
        this.type = type;
        this.createdAt = createdAt;
        this.name = name;
        this.thumbnail = thumbnail;
        this.mochaRank = mochaRank;
        this.featured = featured;
        this.creatives = creatives;
        this.keywords = keywords;
    }

    public final Vibe toVibe(Moshi moshi) {
        String uid = this.uid;
        Vibe.Type vibeType = VibeTypeParser.parseVibeType(type);
        long createdAt = this.createdAt;
        String name = this.name;
        String thumbnail = this.thumbnail;
        Boolean featured = this.featured;
        String creatives = this.creatives;
        List creativeList;
        try {
            // A null creatives column gives a null list rather than an empty one, and an
            // IOException from malformed JSON is rethrown unchecked, so toVibe declares no checked
            // exception.
            creativeList = creatives != null ? (List) moshi.adapter(CREATIVES_LIST_TYPE).fromJson(creatives) : null;
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        int mochaRank = this.mochaRank;
        // id and keywords are not carried into the Vibe, and the double argument is always 0.0.
        return new Vibe(uid, vibeType, createdAt, name, thumbnail, featured, creativeList, 0.0, mochaRank);
    }
}
