/*
 * Loads one custom-format native ad as a suspending call. loadAd wraps the caller's continuation
 * in a cancellable continuation, hands it to both listeners and starts the request. It returns
 * either the suspended marker or a result that is already available. A successful load resumes the
 * caller through CustomFormatAdListener, and a failure resumes it through AdLoadListener with a
 * TenorAdException.
 */
package com.qualeren.sdk.gifs.internal;

import android.content.Context;

import androidx.core.os.BundleKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CancellableContinuationImpl;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import com.google.android.gms.ads.nativead.NativeCustomFormatAd;

public final class TenorAdLoader {
    public final Context context;

    public TenorAdLoader(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    public final Object loadAd(String str, Continuation<? super NativeCustomFormatAd> continuation2) {
        Continuation intercepted = IntrinsicsKt.intercepted(continuation2);
        CancellableContinuationImpl cancellableContinuation = new CancellableContinuationImpl(intercepted, 1);
        AdLoader build = new AdLoader.Builder(this.context, "/YOUR_AD_UNIT_ID/").withAdListener(new AdLoadListener(cancellableContinuation)).forCustomFormatAd("YOUR_CUSTOM_FORMAT_ID", new CustomFormatAdListener(cancellableContinuation), NoOpCustomClickListener.INSTANCE).build();
        // The search text is sent as custom targeting, so the served ad can relate to the query.
        AdRequest.Builder addCustomTargeting = new AdManagerAdRequest.Builder().addCustomTargeting("TenorSearchTerms", str);
        Class<AdMobAdapter> adapterClass = AdMobAdapter.class;
        Pair[] extras = new Pair[1];
        Boolean isTenor = Boolean.TRUE;
        // Passed to the AdMob adapter as a one-entry network-extras bundle.
        extras[0] = new Pair("is_tenor", isTenor);
        build.loadAd(addCustomTargeting.addNetworkExtrasBundle(adapterClass, BundleKt.bundleOf(extras)).build());
        // Gives COROUTINE_SUSPENDED until a listener resumes the continuation; the caller then
        // continues with the ad or gets the exception thrown.
        Object result = cancellableContinuation.getResult();
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        return result;
    }
}
