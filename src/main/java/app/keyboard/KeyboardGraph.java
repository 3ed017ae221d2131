package app.keyboard;

/* LEFT OUT: the graph of panels below (vibes, stickers, insert tabs, themes, wallpapers): FeatureComponent, app.ime.ImeComponent, KeyboardInsertTab, InsertTabFactory, PanelFactory, ThemeFactory, WallpaperFactory, vibes.VibesFactory, CacheFactory, RepositoryBinding, DefaultBindings, data.VibesRepository, helpers.ContextExtKt and the inject/injection providers are not written, nor ViewsFactory ids 1 and 2; VibesKeyboard.createComponent builds the graph with the keyboard service, and the three parts that MochaIME reads come from the emoji screen's data (EmojiScreenFactory)
import app.config.DependencyProvider;
import app.emoji2.InsertTabFactory;
import app.emoji2.KeyboardInsertTab;
import app.emoji2.ViewsFactory;
import app.factories.ServiceFactory;
import app.ime.ImeComponent;
import app.providers.CoreServiceProvider;
import app.providers.UiServiceProvider;
import app.themes.ThemeFactory;
import bindings.RepositoryBinding;
import caching.CacheFactory;
import components.FeatureComponent;
import data.VibesRepository;
import defaults.DefaultBindings;
import helpers.ContextExtKt;
import inject.Provider;
import injection.CachedProvider;
import injection.DelegatingProvider;
import injection.InstanceProvider;
import modules.AdvertsModule;
import panels.PanelFactory;
import vibes.VibesFactory;
import wallpaper.WallpaperFactory;
LEFT OUT end */
import app.emoji2.EmojiRepository;
import app.emoji2.EmojiScreenFactory;
import app.emoji2.InputHandler;
import app.ime.ToolbarController;

import com.qualeren.keyboard.framework.MochaIME;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Wiring graph for the keyboard: it builds the providers once, in dependency order.
 */
public final class KeyboardGraph implements VibesKeyboardComponent {
/* LEFT OUT: see the first LEFT OUT
    public CoreServiceProvider repositoryA;
    public DependencyProvider sessionHolder;
    public Provider lazyFlagA;
    public CoreServiceProvider repositoryB;
    public CoreServiceProvider repositoryC;
    public CacheFactory cacheUpdater;
    public CacheFactory cacheHolder;
    public UiServiceProvider settingsStore;
    public UiServiceProvider primaryStore;
    public UiServiceProvider secondaryStore;
    public UiServiceProvider tertiaryStore;
    public UiServiceProvider quaternaryStore;
    public UiServiceProvider auxStore;
    public DelegatingProvider observerList;
    public CoreServiceProvider repositoryD;
    public DependencyProvider sessionHolderB;
    public Provider lazyFlagB;
    public VibesFactory monetisationGate;
    public CacheFactory cacheUpdaterB;
    public CoreServiceProvider repositoryE;
    public Provider lazyFlagC;
    public CoreServiceProvider repositoryF;
    public CoreServiceProvider repositoryG;
    public Provider lazyFlagD;
    public Provider lazyFlagE;
    public DependencyProvider sessionHolderC;
    public DelegatingProvider observerListB;
    public InstanceProvider advertHolder;
    public DelegatingProvider observerListC;
    public InstanceProvider advertHolderB;
    public Provider lazyFlagF;
    public DependencyProvider sessionHolderD;

    public KeyboardGraph(AdvertsModule module, FeatureComponent feComponent, ImeComponent shareContext, VibesRepository vibesRepository, KeyboardInsertTab keyboardInsertTab) {
        // The integer argument picks which service a shared provider class yields, so changing a
        // number changes the dependency wired in.
        primaryStore = new UiServiceProvider(shareContext, 5);
        secondaryStore = new UiServiceProvider(shareContext, 7);
        repositoryA = new CoreServiceProvider(feComponent, 7);
        sessionHolder = new DependencyProvider(repositoryA, 17);
        lazyFlagA = CachedProvider.of(ContextExtKt.defaultProvider);
        tertiaryStore = new UiServiceProvider(shareContext, 9);
        repositoryB = new CoreServiceProvider(feComponent, 12);
        quaternaryStore = new UiServiceProvider(shareContext, 8);
        repositoryC = new CoreServiceProvider(feComponent, 8);
        cacheUpdater = CacheFactory.create(repositoryA, repositoryC);
        RepositoryBinding factory = RepositoryBinding.of(repositoryA);
        cacheHolder = CacheFactory.combine(cacheUpdater, factory);
        settingsStore = new UiServiceProvider(shareContext, 10);
        // observerList is created empty here because PanelFactory needs it before its own delegate
        // exists; the delegate is set after the panel provider is built, which breaks the cycle.
        observerList = new DelegatingProvider();
        repositoryD = new CoreServiceProvider(feComponent, 9);
        sessionHolderB = DependencyProvider.of(repositoryD);
        ServiceFactory serviceFactory = new ServiceFactory(repositoryD, repositoryA, sessionHolderB, 6);
        // CachedProvider wraps costly factories so each is built at most once per graph.
        lazyFlagB = CachedProvider.of(serviceFactory);
        DependencyProvider dependencyProvider = new DependencyProvider(repositoryA, 15);
        DependencyProvider dependencyProviderB = new DependencyProvider(repositoryA, 14);
        auxStore = new UiServiceProvider(shareContext, 6);
        monetisationGate = new VibesFactory(primaryStore, dependencyProvider, dependencyProviderB, auxStore, DefaultBindings.factory, 0);
        cacheUpdaterB = new CacheFactory(repositoryC, repositoryA, 10);
        repositoryE = new CoreServiceProvider(feComponent, 5);
        DependencyProvider lazyFlagBDependency = new DependencyProvider(lazyFlagB, 16);
        ViewsFactory viewsFactory = new ViewsFactory(repositoryA, settingsStore, primaryStore, lazyFlagB, sessionHolderB, repositoryC, cacheUpdaterB, repositoryE, lazyFlagBDependency, 1);
        lazyFlagC = CachedProvider.of(new VibesFactory(repositoryA, settingsStore, viewsFactory, ContextExtKt.sharedProvider, lazyFlagB, 1));
        repositoryF = new CoreServiceProvider(feComponent, 11);
        repositoryG = new CoreServiceProvider(feComponent, 6);
        // Variants 0 and 1 give the advert session and the fullscreen advert from the same module.
        lazyFlagD = CachedProvider.of(new FullscreenAdvertFactory(module, 0));
        lazyFlagE = CachedProvider.of(new FullscreenAdvertFactory(module, 1));
        // The trailing 0 selects the first panel variant; the second PanelFactory uses 1 with its
        // own observer list and session holder.
        PanelFactory panelFactory = new PanelFactory(lazyFlagA, repositoryA, tertiaryStore, primaryStore, secondaryStore, repositoryB, quaternaryStore, cacheHolder, settingsStore, observerList, lazyFlagB, sessionHolder, monetisationGate, lazyFlagC, repositoryF, repositoryG, lazyFlagD, lazyFlagE, 0);
        Provider vibesProvider = CachedProvider.of(panelFactory);
        CoreServiceProvider coreServiceProvider = new CoreServiceProvider(feComponent, 10);
        // The delegate must be set before anything reads from observerList, or the panel's theme
        // lookup has no target.
        DelegatingProvider.setDelegate(observerList, CachedProvider.of(new ThemeFactory(primaryStore, secondaryStore, sessionHolder, vibesProvider, quaternaryStore, coreServiceProvider, DefaultBindings.factory, 1)));
        sessionHolderC = new DependencyProvider(repositoryA, 18);
        // Each panel variant gets its own delegating list so the three cycles stay separate.
        observerListB = new DelegatingProvider();
        advertHolder = InstanceProvider.of(vibesRepository);
        PanelFactory panelFactoryB = new PanelFactory(lazyFlagA, repositoryA, tertiaryStore, primaryStore, secondaryStore, repositoryB, quaternaryStore, cacheHolder, settingsStore, observerListB, lazyFlagB, advertHolder, sessionHolderC, monetisationGate, lazyFlagC, repositoryG, lazyFlagD, lazyFlagE, 1);
        Provider keyboardInsertTabProvider = CachedProvider.of(panelFactoryB);
        DelegatingProvider.setDelegate(observerListB, CachedProvider.of(new ViewsFactory(repositoryA, primaryStore, secondaryStore, sessionHolderC, keyboardInsertTabProvider, quaternaryStore, advertHolder, repositoryB, DefaultBindings.factory, 2)));
        observerListC = new DelegatingProvider();
        advertHolderB = InstanceProvider.of(keyboardInsertTab);
        ServiceFactory secondFactory = new ServiceFactory(repositoryA, repositoryD, sessionHolderB, 4);
        CacheFactory serviceCache = new CacheFactory(repositoryA, secondFactory, 4);
        ViewsFactory nestedViewsFactory = new ViewsFactory(repositoryA, settingsStore, primaryStore, lazyFlagB, sessionHolderB, repositoryC, cacheUpdaterB, repositoryE, serviceCache, 0);
        DependencyProvider dependencyProviderC = new DependencyProvider(ContextExtKt.sharedProvider, 13);
        Provider wallpaperProvider = CachedProvider.of(new WallpaperFactory(repositoryA, settingsStore, nestedViewsFactory, dependencyProviderC, 4));
        ServiceFactory advertServiceFactory = new ServiceFactory(primaryStore, advertHolderB, auxStore, 5);
        // The insert-tab factory takes observerListC before that list has a delegate; the delegate
        // is set on the next line and needs lazyFlagF, so these steps cannot be reordered.
        InsertTabFactory insertTabFactory = new InsertTabFactory(lazyFlagA, repositoryA, tertiaryStore, primaryStore, secondaryStore, repositoryB, quaternaryStore, cacheHolder, settingsStore, observerListC, lazyFlagB, advertHolderB, wallpaperProvider, advertServiceFactory, repositoryG, lazyFlagD);
        lazyFlagF = CachedProvider.of(insertTabFactory);
        DelegatingProvider.setDelegate(observerListC, CachedProvider.of(new WallpaperFactory(primaryStore, lazyFlagF, quaternaryStore, secondaryStore, 3)));
        sessionHolderD = new DependencyProvider(repositoryA, 12);
    }
LEFT OUT end */
    public final Provider<InputHandler> emojiSuggester;
    public final Provider<EmojiRepository> recentEmojiRepository;
    public final Provider<ToolbarController> vibesScreen;

    /** The parts the keyboard reads: the emoji suggester, the recent emojis and the emoji screen. */
    public KeyboardGraph(MochaIME ime) {
        InputHandler suggester = new InputHandler();
        emojiSuggester = () -> suggester;
        recentEmojiRepository = () -> new EmojiRepository(EmojiScreenFactory.database(ime).recentEmojisDao());
        // One emoji screen for the keyboard: its emoji key and the toolbar's emoji button show the same.
        vibesScreen = DoubleCheck.provider(() -> EmojiScreenFactory.vibesScreen(ime));
    }

    @Override
    public Provider<InputHandler> emojiSuggester() {
        return emojiSuggester;
    }

    @Override
    public Provider<EmojiRepository> recentEmojiRepository() {
        return recentEmojiRepository;
    }

    @Override
    public Provider<ToolbarController> vibesScreen() {
        return vibesScreen;
    }
}
