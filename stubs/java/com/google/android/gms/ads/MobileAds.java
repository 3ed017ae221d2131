// Stand-in for Google Mobile Ads' (AdMob) MobileAds start-up, which can't be had here: initialize
// only records that it was called.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    public static volatile boolean initialized;

    private MobileAds() {
    }

    public static void initialize(Context context) {
        initialized = true;
    }
}
