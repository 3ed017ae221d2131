package app.factories;

import dagger.internal.Factory;

import javax.inject.Provider;

import theme.KeyboardThemesRepository;

import uf.LiveScoreStyles;

/**
 * A three-input Dagger factory whose kind selects what get() builds: 7, the live-score screen's
 * styles (livescore.LiveScoreComponent) from the themes repository, the theme's backgrounds and the
 * context. The styles read the selected theme's colours, backgrounds included, through the
 * repository.
 */
public final class ServiceBundle implements Factory {
    public final Provider repositoryProvider;
    public final Provider backgroundsProvider;
    public final Provider contextProvider;
    public final int kind;

    public ServiceBundle(Provider repositoryProvider, Provider backgroundsProvider, Provider contextProvider, int kind) {
        this.repositoryProvider = repositoryProvider;
        this.backgroundsProvider = backgroundsProvider;
        this.contextProvider = contextProvider;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        if (this.kind != 7) {
            throw new IllegalArgumentException("kind " + this.kind);
        }
        return new LiveScoreStyles((KeyboardThemesRepository) this.repositoryProvider.get());
    }
}
