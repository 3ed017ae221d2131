// Stand-in for the Nimbus ad SDK's ad manager (the ad network is not rebuilt here). No request goes
// to any server: as the SDK does, it answers on the main thread after the request returns (posted,
// not inline) with a plain ad when Nimbus was started with keys and an ad server URL is configured,
// else with an error. No bid, price, impression or click is reported.
package com.adsbynimbus;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class NimbusAdManager {
    public interface Listener {
        void onAdResponse(AdResult result);

        void onError(NimbusError error);
    }

    public void request(Context context, String position, String adServerUrl, Listener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        if (Nimbus.getApiKey().isEmpty() || Nimbus.getPublisherKey().isEmpty()) {
            NimbusError error = new NimbusError(0, "Nimbus not started", null);
            main.post(() -> listener.onError(error));
        } else if (adServerUrl == null) {
            NimbusError error = new NimbusError(1, "no ad server for " + position, null);
            main.post(() -> listener.onError(error));
        } else {
            AdResult result = new AdResult(new NimbusAd("stand-in", "static", 320, 50));
            main.post(() -> listener.onAdResponse(result));
        }
    }
}
