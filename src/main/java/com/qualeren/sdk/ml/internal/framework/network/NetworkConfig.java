/*
 * Holds the user-agent source and a list of custom interceptors for network setup. The constructor
 * does not set the mutable userAgent field, so it starts out null.
 */
package com.qualeren.sdk.ml.internal.framework.network;

import java.util.List;

public final class NetworkConfig {
  public final NetworkUserAgent networkUserAgent;
  public final List customInterceptors;
  public String userAgent;

  public NetworkConfig(NetworkUserAgent networkUserAgent, List customInterceptors) {
    this.networkUserAgent = networkUserAgent;
    this.customInterceptors = customInterceptors;
  }
}
