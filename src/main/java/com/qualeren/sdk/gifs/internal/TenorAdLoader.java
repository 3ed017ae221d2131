package com.qualeren.sdk.gifs.internal;

import android.content.Context;

import collections.CollectionUtils;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;

import continuation.Continuation2;
import continuation.SingleResumeContinuation;

import lang.ValuePair;

import runtime.Checks;

import suspending.SuspendState;

public final class TenorAdLoader {
    public final Context context;

    public TenorAdLoader(Context context) {
        Checks.checkParameter(context, "context");
        this.context = context;
    }

    /**
     * Suspends until one of the two listeners resumes the shared continuation, with either the
     * custom-format ad or a TenorAdException.
     */
    public final Object loadAd(String str, Continuation2 continuation2) {
        Continuation2 intercepted = CollectionUtils.intercepted(continuation2);
        SingleResumeContinuation cancellableContinuation = new SingleResumeContinuation(intercepted);
        AdLoader build = new AdLoader.Builder(this.context, "/YOUR_AD_UNIT_ID/").withAdListener(new AdLoadListener(cancellableContinuation)).forCustomFormatAd("YOUR_CUSTOM_FORMAT_ID", new CustomFormatAdListener(cancellableContinuation), NoOpCustomClickListener.INSTANCE).build();
        // The search term is sent as custom targeting under the key TenorSearchTerms.
        AdRequest.Builder addCustomTargeting = new AdManagerAdRequest.Builder().addCustomTargeting("TenorSearchTerms", str);
        Class<AdMobAdapter> adapterClass = AdMobAdapter.class;
        ValuePair[] extras = new ValuePair[1];
        Boolean isTenor = Boolean.TRUE;
        extras[0] = new ValuePair("is_tenor", isTenor);
        // The is_tenor flag goes to the AdMob adapter as a network extras bundle.
        build.loadAd(addCustomTargeting.addNetworkExtrasBundle(adapterClass, CollectionUtils.bundleOf(extras)).build());
        // This returns the suspended marker unless a listener has already resumed the
        // continuation.
        Object result = cancellableContinuation.getResult();
        SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
        return result;
    }
}
