/*
 * Holds the client config loader and a Navigation, and creates its own click event stream in the
 * constructor; it carries no other logic.
 */
package com.qualeren.sdk.internal.framework.route;

import androidx.lifecycle.LiveEvent;

import com.qualeren.sdk.internal.framework.data.ClientConfigLoader;

public final class RouteState {
    public final LiveEvent clickEvents;
    public final ClientConfigLoader clientConfigLoader;
    public final Navigation navigation;

    public RouteState(ClientConfigLoader clientConfigLoader, Navigation navigation) {
        this.clientConfigLoader = clientConfigLoader;
        this.navigation = navigation;
        this.clickEvents = new LiveEvent(1);
    }
}
