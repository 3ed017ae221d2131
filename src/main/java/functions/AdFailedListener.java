package functions;

/** Hears a link that a player's page tried to open (the player's externalLinkCallback). */
public interface AdFailedListener {
    void invoke(String url);
}
