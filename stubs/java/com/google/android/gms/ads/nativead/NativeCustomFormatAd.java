// Stand-in for Google Mobile Ads' custom-format native ad (Ad Manager), under the names the project
// calls. The stand-in AdLoader never hands one out: no campaign is paid for here.
package com.google.android.gms.ads.nativead;

public interface NativeCustomFormatAd {
    CharSequence getText(String assetName);

    void destroy();

    /** The ad's media (its image), shown in a MediaView. */
    com.google.android.gms.ads.MediaContent getMediaContent();

    void recordImpression();

    interface OnCustomFormatAdLoadedListener {
        void onCustomFormatAdLoaded(NativeCustomFormatAd ad);
    }

    interface OnCustomClickListener {
        void onCustomClick(NativeCustomFormatAd ad, String assetName);
    }
}
