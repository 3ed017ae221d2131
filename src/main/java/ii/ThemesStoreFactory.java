package ii;

import javax.inject.Provider;

import app.themes.picker.ThemesPresenter;
import dagger.internal.DoubleCheck;

/** The themes button's one presenter (the panel's store), made on first use and kept. */
public final class ThemesStoreFactory {
    private ThemesStoreFactory() {
    }

    public static Provider<ThemesPresenter> create(Provider<ThemesPresenter> presenterProvider) {
        return DoubleCheck.provider(presenterProvider);
    }
}
