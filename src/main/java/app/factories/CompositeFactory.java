package app.factories;

import app.home.nav.HomeScreenConfig;
import app.homefeed.model.HomeFeedRepositories;

import com.calsara.keyboard.features.mainApp.core.repository.NewsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import theme.KeyboardThemesRepository;

/**
 * The home feed's repositories (the binding of ServiceFactory id 1, which is not in the build yet):
 * the news repository, the keyboard themes and the home screen's config. Only id 1 is bound.
 */
public final class CompositeFactory implements Factory<HomeFeedRepositories> {
    public final Provider newsProvider;
    public final Provider themesProvider;
    public final Provider configProvider;

    public CompositeFactory(Provider newsProvider, Provider themesProvider, Provider configProvider, int id) {
        this.newsProvider = newsProvider;
        this.themesProvider = themesProvider;
        this.configProvider = configProvider;
    }

    @Override
    public HomeFeedRepositories get() {
        return new HomeFeedRepositories((NewsRepository) newsProvider.get(), (KeyboardThemesRepository) themesProvider.get(), (HomeScreenConfig) configProvider.get());
    }
}
