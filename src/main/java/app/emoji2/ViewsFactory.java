package app.emoji2;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Handler;

import app.keyboard.callbacks.LongClickHandler;
/* LEFT OUT: the vibes and stickers views (ids 1, 2: VibesScreenView, StickersView) are not written and only the left-out KeyboardGraph asks for them, and the default's compose view model takes compose.ChoiceRepository, coroutines.CoroutineDispatcher and store.ThemeStore, not written (the default below builds app.chat.ComposeViewModel from the same providers); id 0, the emoji screen's view, is in
import app.keyboard.callbacks.SchedulerProvider;
LEFT OUT end */
import app.chat.ComposeViewModel;
/* LEFT OUT: the vibes and stickers views (ids 1, 2: VibesScreenView, StickersView) are not written and only the left-out KeyboardGraph asks for them, and the default's compose view model takes compose.ChoiceRepository, coroutines.CoroutineDispatcher and store.ThemeStore, not written (the default below builds app.chat.ComposeViewModel from the same providers); id 0, the emoji screen's view, is in
import compose.ChoiceRepository;
LEFT OUT end */
import app.chat2.RateLimiter;
/* LEFT OUT: the vibes and stickers views (ids 1, 2: VibesScreenView, StickersView) are not written and only the left-out KeyboardGraph asks for them, and the default's compose view model takes compose.ChoiceRepository, coroutines.CoroutineDispatcher and store.ThemeStore, not written (the default below builds app.chat.ComposeViewModel from the same providers); id 0, the emoji screen's view, is in
import content.VibesRepository;
import coroutines.CoroutineDispatcher;
import coroutines.CoroutineScope;
LEFT OUT end */
import themes.drawables.ThemeDrawables;
import app.ime.Editor;
/* LEFT OUT: the vibes and stickers views (ids 1, 2: VibesScreenView, StickersView) are not written and only the left-out KeyboardGraph asks for them, and the default's compose view model takes compose.ChoiceRepository, coroutines.CoroutineDispatcher and store.ThemeStore, not written (the default below builds app.chat.ComposeViewModel from the same providers); id 0, the emoji screen's view, is in
import app.ime.LifecycleOwner;
LEFT OUT end */
import app.ime.Navigator;
import app.ime.ViewsHandler;
/* LEFT OUT: the vibes and stickers views (ids 1, 2: VibesScreenView, StickersView) are not written and only the left-out KeyboardGraph asks for them, and the default's compose view model takes compose.ChoiceRepository, coroutines.CoroutineDispatcher and store.ThemeStore, not written (the default below builds app.chat.ComposeViewModel from the same providers); id 0, the emoji screen's view, is in
import language.LanguagePreferences;
import store.ThemeStore;
LEFT OUT end */
import app.theme.ActiveItemStyles;
import app.theme.BackgroundStyles;
import app.theme.DrawableFactory;
/* LEFT OUT: the vibes and stickers views (ids 1, 2: VibesScreenView, StickersView) are not written and only the left-out KeyboardGraph asks for them, and the default's compose view model takes compose.ChoiceRepository, coroutines.CoroutineDispatcher and store.ThemeStore, not written (the default below builds app.chat.ComposeViewModel from the same providers); id 0, the emoji screen's view, is in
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
/* LEFT OUT: the vibes and stickers views (ids 1, 2: VibesScreenView, StickersView) are not written and only the left-out KeyboardGraph asks for them, and the default's compose view model takes compose.ChoiceRepository, coroutines.CoroutineDispatcher and store.ThemeStore, not written (the default below builds app.chat.ComposeViewModel from the same providers); id 0, the emoji screen's view, is in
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
                // The AI text graph's (app.di5.AppComponentImpl) id 3: the tooltip's view model over
                // the main dispatcher, the AI request handler, rate limiter, preferences, navigator,
                // editor and clipboard (it takes neither the default dispatcher nor the analytics).
                return new ComposeViewModel((ClipboardManager) this.abcBarStylesProvider.get(), (Editor) this.longClickHandlerProvider.get(), (Navigator) this.handlerProvider.get(), (app.chat2.AiRequestHandler) this.editorProvider.get(), (RateLimiter) this.stylesProvider.get(), (preferences.LanguagePreferences) this.backgroundStylesProvider.get(), (kotlinx.coroutines.CoroutineDispatcher) this.contextProvider.get());
        }
    }
}
