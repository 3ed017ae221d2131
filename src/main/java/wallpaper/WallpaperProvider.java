package wallpaper;

import javax.inject.Provider;

/** The switching provider WallpaperPresenter under the name app.di.ServiceGraph uses (its kind 5). */
public final class WallpaperProvider extends WallpaperPresenter {
    public WallpaperProvider(Provider first, Provider second, Provider third, Provider fourth, int kind) {
        super(first, second, third, fourth, kind);
    }
}
