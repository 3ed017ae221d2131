package adverts;

/**
 * One keyboard session's advert state, a new one for each panel that asks (FullscreenAdvertFactory
 * kind 0). Nothing in the project reads a member of it yet.
 */
public final class AdvertSession {
}
