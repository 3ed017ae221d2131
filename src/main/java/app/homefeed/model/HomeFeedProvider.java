package app.homefeed.model;

/**
 * The sources that the home feed reads from; HomeFeedRepositories is the app's one.
 */
public interface HomeFeedProvider {
}
