package da;

import ff.StaticProvider;

/** The fixed providers that the feature graphs share (livescore.LiveScoreComponent, app.di.ServiceGraph). */
public final class StaticProviders {
    /** The IO dispatcher. */
    public static final StaticProvider DEFAULT = new StaticProvider(0);
    /** The social hub cache's column adapter. */
    public static final StaticProvider ITEM_ENTITY_ADAPTER = new StaticProvider(1);

    private StaticProviders() {
    }
}
