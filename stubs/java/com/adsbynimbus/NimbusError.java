// Stand-in for the Nimbus ad SDK's error (the ad network is not rebuilt here): why no ad came.
package com.adsbynimbus;

public final class NimbusError extends Exception {
    public final int code;

    public NimbusError(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }
}
