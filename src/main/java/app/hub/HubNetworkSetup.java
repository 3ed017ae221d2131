package app.hub;

import app.keyboard.callbacks.SdkComponent;

import com.qualeren.sdk.MochaSdkConfig;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * The social hub API's client settings (app.factories.ServiceFactory id 8): the no-network
 * interceptor first, the logging interceptor second, and the SDK's config, whose campaign id names
 * the feed.
 */
public final class HubNetworkSetup {
    public final SdkComponent primaryInterceptor;
    public final HttpLoggingInterceptor secondaryInterceptor;
    public final MochaSdkConfig campaign;

    public HubNetworkSetup(SdkComponent primaryInterceptor, HttpLoggingInterceptor secondaryInterceptor, MochaSdkConfig campaign) {
        Intrinsics.checkNotNullParameter(primaryInterceptor, "primaryInterceptor");
        Intrinsics.checkNotNullParameter(secondaryInterceptor, "secondaryInterceptor");
        Intrinsics.checkNotNullParameter(campaign, "campaign");
        this.primaryInterceptor = primaryInterceptor;
        this.secondaryInterceptor = secondaryInterceptor;
        this.campaign = campaign;
    }
}
