package components;

import android.content.Context;

import com.qualeren.sdk.gifs.MochaGifsSdk;
import com.squareup.moshi.Moshi;

import core.CoreModule;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * The gifs SDK's component (MochaApp.gifsComponent): holds the parts MochaSdk.start hands it and
 * builds the one MochaGifsSdk on first use.
 */
public final class GifsComponent {
    public final CoreModule coreModule;
    public final Context context;
    public final Moshi moshi;
    public final String apiKey;
    public final Provider<MochaGifsSdk> sdkProvider;

    public GifsComponent(CoreModule coreModule, Context context, Moshi moshi, String apiKey) {
        this.coreModule = coreModule;
        this.context = context;
        this.moshi = moshi;
        this.apiKey = apiKey;
        this.sdkProvider = DoubleCheck.provider(MochaGifsSdk::new);
    }
}
