package com.qualeren.sdk.gifs.internal;

import com.google.android.gms.ads.nativead.NativeCustomFormatAd;

import runtime.Checks;

/**
 * Shared instance that ignores custom clicks; both arguments are still checked for null.
 */
public final class NoOpCustomClickListener implements NativeCustomFormatAd.OnCustomClickListener {
    public static final NoOpCustomClickListener INSTANCE = new NoOpCustomClickListener();

    @Override
    public final void onCustomClick(NativeCustomFormatAd nativeCustomFormatAd, String str) {
        Checks.checkParameter(nativeCustomFormatAd, "<anonymous parameter 0>");
        Checks.checkParameter(str, "<anonymous parameter 1>");
    }
}
