// Stand-in for Google Mobile Ads' (AdMob) ad listener: the callbacks the project overrides.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdClicked() {
    }
}
