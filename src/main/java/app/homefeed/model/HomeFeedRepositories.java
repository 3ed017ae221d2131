/*
 * Holds the news and keyboard-theme repositories and the home screen configuration as public final
 * fields, set once in the constructor. Only the news repository is also exposed through the
 * HomeFeedProvider getter.
 */
package app.homefeed.model;

import com.calsara.keyboard.features.mainApp.core.repository.NewsRepository;
import app.home.nav.HomeScreenConfig;
import theme.KeyboardThemesRepository;

public final class HomeFeedRepositories implements HomeFeedProvider {
    public final NewsRepository newsRepository;
    public final KeyboardThemesRepository keyboardThemesRepo;
    public final HomeScreenConfig homeScreenConfig;

    public HomeFeedRepositories(NewsRepository newsRepository, KeyboardThemesRepository keyboardThemesRepo,
            HomeScreenConfig homeScreenConfig) {
        this.newsRepository = newsRepository;
        this.keyboardThemesRepo = keyboardThemesRepo;
        this.homeScreenConfig = homeScreenConfig;
    }

    @Override
    public NewsRepository getNewsRepository() {
        return newsRepository;
    }
}
