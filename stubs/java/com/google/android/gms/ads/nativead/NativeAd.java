// Stand-in for the AdMob SDK's native ad (ad networks are not rebuilt here): a plain ad with a
// headline, an icon, images and a call to action, under the names the project calls.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.util.Collections;
import java.util.List;

public class NativeAd {
    private final String headline;
    private final String callToAction;
    private final Image icon;

    public NativeAd(String headline, String callToAction, Image icon) {
        this.headline = headline;
        this.callToAction = callToAction;
        this.icon = icon;
    }

    public String getHeadline() {
        return headline;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public Image getIcon() {
        return icon;
    }

    public List<Image> getImages() {
        return icon == null ? Collections.<Image>emptyList() : Collections.singletonList(icon);
    }

    public void destroy() {
    }

    /** Stand-in for NativeAd.OnNativeAdLoadedListener: told of each loaded ad. */
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }

    /** Stand-in for NativeAd.Image: a drawable or an image address. */
    public static class Image {
        private final Drawable drawable;
        private final Uri uri;

        public Image(Drawable drawable, Uri uri) {
            this.drawable = drawable;
            this.uri = uri;
        }

        public Drawable getDrawable() {
            return drawable;
        }

        public Uri getUri() {
            return uri;
        }
    }
}
