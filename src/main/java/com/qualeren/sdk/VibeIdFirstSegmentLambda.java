/*
 * Zero-argument function that returns the part of the vibe's id before the first "/". For example
 * "abc/123" gives "abc", and an id with no "/" is returned whole.
 */
package com.qualeren.sdk;

import kotlin.text.StringsKt;

import kotlin.collections.CollectionsKt;

public final class VibeIdFirstSegmentLambda extends kotlin.jvm.internal.Lambda<String> implements kotlin.jvm.functions.Function0<String> {
    public final Vibe vibe;

    @Override
    public final String invoke() {
        return (String) CollectionsKt.first((java.util.List) StringsKt.split(this.vibe.getId(), new String[]{"/"}, false, 0));
    }

    public VibeIdFirstSegmentLambda(Vibe vibe) {
        super(0);
        this.vibe = vibe;
    }
}
