package com.qualeren.sdk.gifs.internal;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import continuation.Continuation2;
import continuation.SingleResumeContinuation;

import helpers.ContextExtKt;

import lang.FailureResult;

import runtime.Checks;

/**
 * Turns an ad load failure into a failed resumption of the waiting continuation; success is
 * reported by CustomFormatAdListener.
 */
public final class AdLoadListener extends AdListener {
    public final Continuation2 continuation;

    public AdLoadListener(SingleResumeContinuation continuation) {
        this.continuation = continuation;
        super();
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Checks.checkParameter(loadAdError, "p0");
        // The LoadAdError is wrapped in TenorAdException so the caller sees it as a thrown
        // exception.
        FailureResult failure = ContextExtKt.createFailure(new TenorAdException(loadAdError));
        this.continuation.resumeWith(failure);
    }
}
