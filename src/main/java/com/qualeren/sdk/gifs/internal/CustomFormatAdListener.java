package com.qualeren.sdk.gifs.internal;

import com.google.android.gms.ads.nativead.NativeCustomFormatAd;

import continuation.Continuation2;
import continuation.SingleResumeContinuation;

import lang.Defaults;

import runtime.Checks;

/**
 * Resumes the waiting continuation with the loaded custom-format ad, which becomes the result of
 * TenorAdLoader.loadAd.
 */
public final class CustomFormatAdListener implements NativeCustomFormatAd.OnCustomFormatAdLoadedListener {
    public final Continuation2 continuation;

    public CustomFormatAdListener(SingleResumeContinuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onCustomFormatAdLoaded(NativeCustomFormatAd nativeCustomFormatAd) {
        Checks.checkParameter(nativeCustomFormatAd, "ad");
        Continuation2 continuation2 = this.continuation;
        // The value is not used
        int i = Defaults.DEFAULT_ID;
        continuation2.resumeWith(nativeCustomFormatAd);
    }
}
