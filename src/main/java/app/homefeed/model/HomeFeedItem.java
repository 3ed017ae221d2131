package app.homefeed.model;

/**
 * One tile of the home feed (a theme, a sticker pack, a web link); the subclasses are value
 * objects.
 */
public abstract class HomeFeedItem {
}
