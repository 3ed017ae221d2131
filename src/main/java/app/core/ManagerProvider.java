/*
 * Builds a LiveScoreView from six injected providers when the factory's kind is 1, and throws for
 * any other kind. Each get() asks every provider again and calls the constructor, so each call
 * returns a new view built from whatever the providers hand out at that moment.
 */
package app.core;

import android.content.Context;

import app.ime.LifecycleOwner;
import app.ime.ViewsHandler;
import app.theme.ActiveItemStyles;

import dagger.internal.Factory;

import javax.inject.Provider;

import livescore.LiveScoreView;

import uf.LiveScoreCardStyler;
import uf.LiveScoreStyles;

/**
 * A six-input Dagger factory whose kind selects what get() builds: 1, a new live-score screen view
 * (livescore.LiveScoreComponent's view provider).
 */
public final class ManagerProvider implements Factory {
    /**
     * The providers are in the order of the LiveScoreView constructor's parameters. get() casts
     * each result to that parameter's type, so a provider of the wrong type fails with
     * ClassCastException at get(), not when the factory is built.
     */
    public final Provider contextProvider;
    public final Provider viewsHandlerProvider;
    public final Provider lifecycleOwnerProvider;
    public final Provider stylesProvider;
    public final Provider activeItemStylesProvider;
    public final Provider cardStylerProvider;
    public final int kind;

    public ManagerProvider(Provider contextProvider, Provider viewsHandlerProvider, Provider lifecycleOwnerProvider,
            Provider stylesProvider, Provider activeItemStylesProvider, Provider cardStylerProvider, int kind) {
        this.contextProvider = contextProvider;
        this.viewsHandlerProvider = viewsHandlerProvider;
        this.lifecycleOwnerProvider = lifecycleOwnerProvider;
        this.stylesProvider = stylesProvider;
        this.activeItemStylesProvider = activeItemStylesProvider;
        this.cardStylerProvider = cardStylerProvider;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        // Only kind 1 is built. For example, kind 2 throws IllegalArgumentException with the
        // message "kind 2".
        if (this.kind != 1) {
            throw new IllegalArgumentException("kind " + this.kind);
        }
        return new LiveScoreView((Context) this.contextProvider.get(), (ViewsHandler) this.viewsHandlerProvider.get(),
                (LifecycleOwner) this.lifecycleOwnerProvider.get(), (LiveScoreStyles) this.stylesProvider.get(),
                (ActiveItemStyles) this.activeItemStylesProvider.get(), (LiveScoreCardStyler) this.cardStylerProvider.get());
    }
}
