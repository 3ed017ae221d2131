/*
 * Provider whose variant decides what get returns. Variant 0 builds a new AdvertSession on each
 * call. Any other value fetches the Nimbus fullscreen advert from the SDK's adverts and rejects a
 * null result through the provides-null check. The module is only touched by getClass, so a null
 * module makes get throw.
 */
package app.keyboard;

import com.qualeren.sdk.MochaSdk;
import com.qualeren.sdk.adverts.NimbusFullscreenAdvert;

import adverts.AdvertSession;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import modules.AdvertsModule;

public final class FullscreenAdvertFactory implements Provider {
    public final int variant;
    public final AdvertsModule module;

    public FullscreenAdvertFactory(AdvertsModule module, int variant) {
        this.variant = variant;
        this.module = module;
    }

    @Override
    public final Object get() {
        int variant = this.variant;
        AdvertsModule module = this.module;
        switch (variant) {
            case 0:
                module.getClass();
                return new AdvertSession();
            default:
                module.getClass();
                NimbusFullscreenAdvert nimbusFullscreenAdvert = MochaSdk.Adverts().getNimbusFullscreenAdvert();
                Preconditions.checkNotNullFromProvides(nimbusFullscreenAdvert);
                return nimbusFullscreenAdvert;
        }
    }
}
