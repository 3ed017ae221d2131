package app.emoji2;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Handler;

import app.keyboard.callbacks.LongClickHandler;
/* LEFT OUT: ids 1, 2 and the default: VibesScreenView, StickersView and the compose view model's inputs (compose.ChoiceRepository, coroutines.*, content.VibesRepository) are not written; only the left-out KeyboardGraph and the unread AppComponentImpl.entryPointProvider ask for them (the tooltip builds its ComposeViewModel in TooltipComponentImpl)
import app.keyboard.callbacks.SchedulerProvider;
import app.chat.ComposeViewModel;
import compose.ChoiceRepository;
import app.chat2.RateLimiter;
import content.VibesRepository;
import coroutines.CoroutineDispatcher;
import coroutines.CoroutineScope;
LEFT OUT end */
import themes.drawables.ThemeDrawables;
import app.ime.Editor;
/* LEFT OUT: ids 1, 2 and the default: VibesScreenView, StickersView and the compose view model's inputs (compose.ChoiceRepository, coroutines.*, content.VibesRepository) are not written; only the left-out KeyboardGraph and the unread AppComponentImpl.entryPointProvider ask for them (the tooltip builds its ComposeViewModel in TooltipComponentImpl)
import app.ime.LifecycleOwner;
import app.ime.Navigator;
LEFT OUT end */
import app.ime.ViewsHandler;
/* LEFT OUT: ids 1, 2 and the default: VibesScreenView, StickersView and the compose view model's inputs (compose.ChoiceRepository, coroutines.*, content.VibesRepository) are not written; only the left-out KeyboardGraph and the unread AppComponentImpl.entryPointProvider ask for them (the tooltip builds its ComposeViewModel in TooltipComponentImpl)
import language.LanguagePreferences;
import store.ThemeStore;
LEFT OUT end */
import app.theme.ActiveItemStyles;
import app.theme.BackgroundStyles;
import app.theme.DrawableFactory;
/* LEFT OUT: ids 1, 2 and the default: VibesScreenView, StickersView and the compose view model's inputs (compose.ChoiceRepository, coroutines.*, content.VibesRepository) are not written; only the left-out KeyboardGraph and the unread AppComponentImpl.entryPointProvider ask for them (the tooltip builds its ComposeViewModel in TooltipComponentImpl)
import vibes.VibesConfig;
import vibes.VibesScreenView;

import com.qualeren.keyboard.framework.vibes.internal.vibes.stickers.StickersConfig;
import com.qualeren.keyboard.framework.vibes.internal.vibes.stickers.StickersView;

import dagger.internal.DoubleCheck;
LEFT OUT end */
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * One factory class whose factoryId picks what it builds: 0 gives the emoji view, 1 the vibes
 * view, 2 the stickers view, and anything else the compose view model.
 */
public final class ViewsFactory implements Factory {
    public final int factoryId;
    public final Provider contextProvider;
    public final Provider viewsHandlerProvider;
    public final Provider editorProvider;
    public final Provider stylesProvider;
    public final Provider backgroundStylesProvider;
    public final Provider handlerProvider;
    public final Provider longClickHandlerProvider;
    public final Provider abcBarStylesProvider;
    public final Provider keyboardIconsProvider;

    public ViewsFactory(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6, Provider provider7, Provider provider8, Provider provider9, int i10) {
        this.factoryId = i10;
        this.contextProvider = provider;
        this.viewsHandlerProvider = provider2;
        this.editorProvider = provider3;
        this.stylesProvider = provider4;
        this.backgroundStylesProvider = provider5;
        this.handlerProvider = provider6;
        this.longClickHandlerProvider = provider7;
        this.abcBarStylesProvider = provider8;
        this.keyboardIconsProvider = provider9;
    }

    @Override
    public final Object get() {
        // Each provider slot changes meaning with the id. The field names only hold for id 0; for
        // other ids a slot may hold a different type, such as an Editor in the views handler slot.
        switch (this.factoryId) {
            case 0:
                return new EmojiScreenView((Context) this.contextProvider.get(), (ViewsHandler) this.viewsHandlerProvider.get(), (Editor) this.editorProvider.get(), (ThemeDrawables) this.stylesProvider.get(), (BackgroundStyles) this.backgroundStylesProvider.get(), (Handler) this.handlerProvider.get(), (LongClickHandler) this.longClickHandlerProvider.get(), (ActiveItemStyles) this.abcBarStylesProvider.get(), (DrawableFactory) this.keyboardIconsProvider.get());
/* LEFT OUT: ids 1, 2 and the default: VibesScreenView, StickersView and the compose view model's inputs (compose.ChoiceRepository, coroutines.*, content.VibesRepository) are not written; only the left-out KeyboardGraph and the unread AppComponentImpl.entryPointProvider ask for them (the tooltip builds its ComposeViewModel in TooltipComponentImpl)
            case 1:
                return new VibesScreenView((Context) this.contextProvider.get(), (ViewsHandler) this.viewsHandlerProvider.get(), (Editor) this.editorProvider.get(), (ThemeDrawables) this.stylesProvider.get(), (BackgroundStyles) this.backgroundStylesProvider.get(), (Handler) this.handlerProvider.get(), (LongClickHandler) this.longClickHandlerProvider.get(), (ActiveItemStyles) this.abcBarStylesProvider.get(), (VibesConfig) this.keyboardIconsProvider.get());
            case 2:
                // The background styles slot is wrapped as a lazy value, so its provider is
                // resolved on first use and not while the view is built.
                return new StickersView((Context) this.contextProvider.get(), (Editor) this.viewsHandlerProvider.get(), (LifecycleOwner) this.editorProvider.get(), (StickersConfig) this.stylesProvider.get(), DoubleCheck.lazy(this.backgroundStylesProvider), (Navigator) this.handlerProvider.get(), (VibesRepository) this.longClickHandlerProvider.get(), (SchedulerProvider) this.abcBarStylesProvider.get(), (CoroutineScope) this.keyboardIconsProvider.get());
            default:
                return new ComposeViewModel((CoroutineDispatcher) this.contextProvider.get(), (CoroutineDispatcher) this.viewsHandlerProvider.get(), (ChoiceRepository) this.editorProvider.get(), (RateLimiter) this.stylesProvider.get(), (LanguagePreferences) this.backgroundStylesProvider.get(), (Navigator) this.handlerProvider.get(), (Editor) this.longClickHandlerProvider.get(), (ClipboardManager) this.abcBarStylesProvider.get(), (ThemeStore) this.keyboardIconsProvider.get());
LEFT OUT end */
            default:
                throw new IllegalArgumentException("factoryId " + this.factoryId);
        }
    }
}
