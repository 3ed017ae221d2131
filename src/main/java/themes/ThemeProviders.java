package themes;

import javax.inject.Provider;

/**
 * The social hub's themed parts (app.di.ServiceGraph kind 2: over the context, the keyboard's views,
 * the hub's styles, the web and YouTube players, the wallpaper provider and the keyboard's
 * lifecycle). The hub's provider does not read them and kind 2 is not written.
 */
public final class ThemeProviders implements Provider {
    public final Provider context;
    public final Provider views;
    public final Provider styles;
    public final Provider webPlayer;
    public final Provider videoPlayer;
    public final Provider wallpaper;
    public final Provider lifecycleOwner;
    public final int kind;

    public ThemeProviders(Provider context, Provider views, Provider styles, Provider webPlayer, Provider videoPlayer,
            Provider wallpaper, Provider lifecycleOwner, int kind) {
        this.context = context;
        this.views = views;
        this.styles = styles;
        this.webPlayer = webPlayer;
        this.videoPlayer = videoPlayer;
        this.wallpaper = wallpaper;
        this.lifecycleOwner = lifecycleOwner;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        throw new IllegalStateException("kind " + kind + " is not written");
    }
}
