/*
 * Resumes a suspended coroutine with the custom-format native ad once the ad SDK reports that it
 * has loaded, so the awaiting caller receives that ad as its result.
 */
package com.qualeren.sdk.gifs.internal;

import com.google.android.gms.ads.nativead.NativeCustomFormatAd;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CancellableContinuationImpl;

import kotlin.Result;

import kotlin.jvm.internal.Intrinsics;

public final class CustomFormatAdListener implements NativeCustomFormatAd.OnCustomFormatAdLoadedListener {
    public final Continuation continuation;

    public CustomFormatAdListener(CancellableContinuationImpl continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onCustomFormatAdLoaded(NativeCustomFormatAd nativeCustomFormatAd) {
        Intrinsics.checkNotNullParameter(nativeCustomFormatAd, "ad");
        Continuation continuation2 = this.continuation;
        // The value is not used
        Result.Companion companion = Result.Companion;
        // A successful Kotlin Result is represented by the bare value, so passing the ad itself
        // resumes the caller normally with the ad.
        continuation2.resumeWith(nativeCustomFormatAd);
    }
}
