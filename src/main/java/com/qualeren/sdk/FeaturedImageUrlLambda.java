/*
 * Zero-argument function that returns the URL of the vibe's first creative whose type is exactly
 * "featured_image". It returns null when the creative list is null or no creative matches.
 */
package com.qualeren.sdk;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class FeaturedImageUrlLambda extends kotlin.jvm.internal.Lambda<String> implements kotlin.jvm.functions.Function0<String> {
    public final Vibe vibe;

    @Override
    public final String invoke() {
        List<Vibe.Creative> creatives = this.vibe.getCreatives();
        if(creatives != null) {
            for(Vibe.Creative creative : creatives) {
                // areEqual tolerates null, so a creative with a null type is skipped instead of
                // throwing.
                if(Intrinsics.areEqual(creative.getType(), "featured_image")) {
                    return creative.getUrl();
                }
            }
        }
        return null;
    }

    public FeaturedImageUrlLambda(Vibe vibe) {
        super(0);
        this.vibe = vibe;
    }
}
