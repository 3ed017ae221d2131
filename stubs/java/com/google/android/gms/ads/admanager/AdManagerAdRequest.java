// Stand-in for Google Mobile Ads' Ad Manager request builder: its custom targeting is dropped (there
// is no ad server here).
package com.google.android.gms.ads.admanager;

import com.google.android.gms.ads.AdRequest;

public final class AdManagerAdRequest {
    private AdManagerAdRequest() {
    }

    public static final class Builder extends AdRequest.Builder {
        public Builder addCustomTargeting(String key, String value) {
            return this;
        }
    }
}
