// Stand-in for the Nimbus ad SDK's winning-bid description (the ad network is not rebuilt here): a
// plain ad made by the local NimbusAdManager stand-in; no bid, price or tracker is ever attached.
package com.adsbynimbus;

public final class NimbusAd {
    public final String network;
    public final String type;
    public final int width;
    public final int height;

    public NimbusAd(String network, String type, int width, int height) {
        this.network = network;
        this.type = type;
        this.width = width;
        this.height = height;
    }
}
