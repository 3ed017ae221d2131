package components;

import com.qualeren.sdk.adverts.MochaAdvertsSdk;
import com.qualeren.sdk.internal.framework.data.ClientConfigLoader;

import dagger.internal.DoubleCheck;

import events.AdClickedListener;

import javax.inject.Provider;

/**
 * The adverts component: holds the client config loader and the advert click listeners it is given,
 * and builds the one MochaAdvertsSdk on first use.
 */
public final class AdvertsComponent {
    public final ClientConfigLoader configLoader;
    public final AdClickedListener adClickedListener;
    public final Provider<MochaAdvertsSdk> sdkProvider;

    public AdvertsComponent(ClientConfigLoader configLoader, AdClickedListener adClickedListener) {
        this.configLoader = configLoader;
        this.adClickedListener = adClickedListener;
        this.sdkProvider = DoubleCheck.provider(() -> new MochaAdvertsSdk(configLoader));
    }
}
