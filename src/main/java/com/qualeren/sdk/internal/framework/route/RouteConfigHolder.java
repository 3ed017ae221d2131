/*
 * Pairs the client config loader with a Navigation; it only stores them and has no behaviour of
 * its own.
 */
package com.qualeren.sdk.internal.framework.route;

import com.qualeren.sdk.internal.framework.data.ClientConfigLoader;

public final class RouteConfigHolder {
    public final ClientConfigLoader clientConfigLoader;

    public final Navigation navigation;

    public RouteConfigHolder(ClientConfigLoader clientConfigLoader, Navigation navigation) {
        this.clientConfigLoader = clientConfigLoader;
        this.navigation = navigation;
    }
}
