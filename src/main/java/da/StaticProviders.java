package da;

import ff.StaticProvider;

/** The fixed providers that the feature graphs share (livescore.LiveScoreComponent). */
public final class StaticProviders {
    /** The IO dispatcher. */
    public static final StaticProvider DEFAULT = new StaticProvider(0);

    private StaticProviders() {
    }
}
