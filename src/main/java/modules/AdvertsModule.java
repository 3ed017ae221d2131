package modules;

/**
 * The keyboard's module for adverts: FullscreenAdvertFactory provides from it the advert session
 * and the SDK's fullscreen advert config.
 */
public final class AdvertsModule {
}
