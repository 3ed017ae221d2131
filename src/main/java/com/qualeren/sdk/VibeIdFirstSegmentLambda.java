package com.qualeren.sdk;

import text.StringsKt;

import kj.CollectionUtils3;

public final class VibeIdFirstSegmentLambda extends wj.LambdaBase implements vj.Callback {
    public final Vibe vibe;

    @Override
    public final Object invoke() {
        // Returns the id text before the first "/", or the whole id when it has no slash.
        return (String) CollectionUtils3.first(StringsKt.split(this.vibe.getId(), new String[]{"/"}, 0, 6));
    }

    public VibeIdFirstSegmentLambda(Vibe vibe) {
        super(0);
        this.vibe = vibe;
    }
}
