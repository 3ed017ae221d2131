/*
 * Click listener for custom-format ads that only checks that its two arguments are non-null and
 * otherwise does nothing.
 */
package com.qualeren.sdk.gifs.internal;

import com.google.android.gms.ads.nativead.NativeCustomFormatAd;

import kotlin.jvm.internal.Intrinsics;

public final class NoOpCustomClickListener implements NativeCustomFormatAd.OnCustomClickListener {
    /**
     * It holds no state, so one instance can serve all callers.
     */
    public static final NoOpCustomClickListener INSTANCE = new NoOpCustomClickListener();

    @Override
    public final void onCustomClick(NativeCustomFormatAd nativeCustomFormatAd, String str) {
        Intrinsics.checkNotNullParameter(nativeCustomFormatAd, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(str, "<anonymous parameter 1>");
    }
}
