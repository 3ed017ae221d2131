// Stand-in for Google Mobile Ads' (AdMob) native ad loader, which can't be had here (the SDK is not on
// Maven Central). Once MobileAds was started it hands back plain ads ("Ad (stand-in) N", unpaid: no
// bid, impression or click), one callback per ad on the main thread; before that every load fails.
// A custom-format (Ad Manager) load finds no paid campaign here: it fails with no fill.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeCustomFormatAd;

public final class AdLoader {
    private final NativeAd.OnNativeAdLoadedListener adLoadedListener;
    private final AdListener adListener;
    private int pending;

    private AdLoader(NativeAd.OnNativeAdLoadedListener adLoadedListener, AdListener adListener) {
        this.adLoadedListener = adLoadedListener;
        this.adListener = adListener;
    }

    public void loadAds(AdRequest request, int maxNumberOfAds) {
        Handler main = new Handler(Looper.getMainLooper());
        if (!MobileAds.initialized) {
            main.post(() -> adListener.onAdFailedToLoad(new LoadAdError(0, "MobileAds was not started")));
            return;
        }
        pending += maxNumberOfAds;
        for (int i = 1; i <= maxNumberOfAds; i++) {
            NativeAd ad = new NativeAd("Ad (stand-in) " + i, "Open", null);
            main.post(() -> {
                pending--;
                adLoadedListener.onNativeAdLoaded(ad);
            });
        }
    }

    /** One custom-format ad: none is paid for here, so the listener hears no fill (code 3). */
    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> adListener.onAdFailedToLoad(new LoadAdError(3, "No fill")));
    }

    /** Whether ads of the last load are still to come. */
    public boolean isLoading() {
        return pending > 0;
    }

    public static final class Builder {
        private NativeAd.OnNativeAdLoadedListener adLoadedListener;
        private AdListener adListener = new AdListener() {
        };

        public Builder(Context context, String adUnitId) {
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            adLoadedListener = listener;
            return this;
        }

        public Builder forCustomFormatAd(String formatId, NativeCustomFormatAd.OnCustomFormatAdLoadedListener loadedListener,
                                         NativeCustomFormatAd.OnCustomClickListener clickListener) {
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(adLoadedListener, adListener);
        }
    }
}
