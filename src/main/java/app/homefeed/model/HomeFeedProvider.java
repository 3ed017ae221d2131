package app.homefeed.model;

import com.calsara.keyboard.features.mainApp.core.repository.NewsRepository;

/**
 * The sources that the home feed reads from; HomeFeedRepositories is the app's one.
 */
public interface HomeFeedProvider {
    /** The home feed's news source. */
    NewsRepository getNewsRepository();
}
