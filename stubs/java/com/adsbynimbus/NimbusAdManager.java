// Stand-in for the Nimbus ad SDK's ad manager (the ad network is not rebuilt here). No request goes
// to any server: it answers at once with a plain ad when Nimbus was started with keys and an ad
// server URL is configured, else with an error. No bid, price, impression or click is reported.
package com.adsbynimbus;

import android.content.Context;

public final class NimbusAdManager {
    public interface Listener {
        void onAdResponse(AdResult result);

        void onError(NimbusError error);
    }

    public void request(Context context, String position, String adServerUrl, Listener listener) {
        if (Nimbus.getApiKey().isEmpty() || Nimbus.getPublisherKey().isEmpty()) {
            listener.onError(new NimbusError(0, "Nimbus not started", null));
        } else if (adServerUrl == null) {
            listener.onError(new NimbusError(1, "no ad server for " + position, null));
        } else {
            listener.onAdResponse(new AdResult(new NimbusAd("stand-in", "static", 320, 50)));
        }
    }
}
