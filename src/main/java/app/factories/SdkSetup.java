/*
 * Bundles the network interceptor component, the HTTP logging interceptor and the monetization
 * config into one holder that is built in one step and read through its public final fields.
 */
package app.factories;

import app.keyboard.callbacks.SdkComponent;

import com.qualeren.sdk.MochaSdkConfig;

import okhttp3.logging.HttpLoggingInterceptor;

import kotlin.jvm.internal.Intrinsics;

public final class SdkSetup {
    public final SdkComponent noNetworkInterceptor;
    public final HttpLoggingInterceptor loggingInterceptor;
    public final MochaSdkConfig monetizationConfig;

    public SdkSetup(SdkComponent noNetworkInterceptor, HttpLoggingInterceptor loggingInterceptor, MochaSdkConfig monetizationConfig) {
        // All three arguments are checked before any field is set, so a null argument throws and
        // no partly filled instance is created.
        Intrinsics.checkNotNullParameter(noNetworkInterceptor, "noNetworkInterceptor");
        Intrinsics.checkNotNullParameter(loggingInterceptor, "loggingInterceptor");
        Intrinsics.checkNotNullParameter(monetizationConfig, "monetizationConfig");
        this.noNetworkInterceptor = noNetworkInterceptor;
        this.loggingInterceptor = loggingInterceptor;
        this.monetizationConfig = monetizationConfig;
    }
}
