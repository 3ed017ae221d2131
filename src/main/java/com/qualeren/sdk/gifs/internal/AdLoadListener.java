/*
 * Bridges the ad SDK's load-failure callback into a suspended coroutine: when an ad fails to load,
 * the waiting continuation is resumed with a failure wrapping the error in a TenorAdException.
 */
package com.qualeren.sdk.gifs.internal;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CancellableContinuationImpl;

import kotlin.ResultKt;


import kotlin.jvm.internal.Intrinsics;

public final class AdLoadListener extends AdListener {
    public final Continuation continuation;

    public AdLoadListener(CancellableContinuationImpl continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "p0");
        // Resuming with this failure value makes the suspended caller throw the exception.
        Object failure = ResultKt.createFailure(new TenorAdException(loadAdError));
        this.continuation.resumeWith(failure);
    }
}
