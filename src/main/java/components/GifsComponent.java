package components;

import android.content.Context;

import com.qualeren.sdk.gifs.MochaGifsSdk;
import com.qualeren.sdk.gifs.di.ServiceProvider;
import com.qualeren.sdk.gifs.internal.TenorApi;
import com.squareup.moshi.Moshi;

import core.CoreModule;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * The gifs SDK's component (MochaApp.gifsComponent): holds the parts MochaSdk.start hands it and
 * builds the one MochaGifsSdk on first use, over the Tenor client (ServiceProvider kind 0; the API key is
 * also its user agent, as in EventsComponent).
 */
public final class GifsComponent {
    public final CoreModule coreModule;
    public final Context context;
    public final Moshi moshi;
    public final String apiKey;
    public final Provider<TenorApi> tenorApiProvider;
    public final Provider<MochaGifsSdk> sdkProvider;

    public GifsComponent(CoreModule coreModule, Context context, Moshi moshi, String apiKey) {
        this.coreModule = coreModule;
        this.context = context;
        this.moshi = moshi;
        this.apiKey = apiKey;
        this.tenorApiProvider = DoubleCheck.provider(
                new ServiceProvider(coreModule, InstanceFactory.create(moshi), InstanceFactory.create(apiKey), 0));
        this.sdkProvider = DoubleCheck.provider(() -> new MochaGifsSdk(context, tenorApiProvider.get(), apiKey));
    }
}
