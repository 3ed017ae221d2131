package wallpaper;

import javax.inject.Provider;

/** The AI text graph's (app.di5.AppComponentImpl) name for {@link WallpaperPresenter}, the switching provider (its kinds 11 and 12). */
public final class SettingsStore extends WallpaperPresenter {
    public SettingsStore(Provider first, Provider second, Provider third, Provider fourth, int kind) {
        super(first, second, third, fourth, kind);
    }
}
