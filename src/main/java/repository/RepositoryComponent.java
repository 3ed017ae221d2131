/*
 * Keeps the module, context and permissions checker it is handed, and builds one provider per SDK
 * repository from them. All but one of the providers are wrapped in dagger's DoubleCheck, so an
 * object is made on the first get() and that same object comes back on every later call. The IO
 * dispatcher's RepositoryFactory is stored bare, so each of its get() calls goes straight to the
 * factory. Most bindings are RepositoryFactory instances over the same module, told apart only by
 * their id. The conversation cache alone is made by a lambda.
 */
package repository;

import android.content.Context;

import com.qualeren.sdk.internal.PermissionsChecker;
import com.qualeren.sdk.internal.repository.adverts.AdvertsRepository;
import com.qualeren.sdk.internal.repository.banners.BannerRepository;
import com.qualeren.sdk.internal.CacheSettings;
import com.qualeren.sdk.internal.repository.clientconfig.ClientConfigRepository;
import com.qualeren.sdk.internal.repository.conversations.ConversationCache;
import com.qualeren.sdk.internal.repository.ime.KeyboardContextResolver;
import com.qualeren.sdk.internal.repository.keyboardthemes.KeyboardThemesRepository;
import com.qualeren.sdk.internal.repository.location.LocationTracker;
import com.qualeren.sdk.internal.repository.monetisation.MonetisationRepository;
import com.qualeren.sdk.internal.repository.search.SearchRepository;

import com.qualeren.sdk.internal.di.module.RepositoryFactory;

import core.CoreModule;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The SDK repositories, built by MochaSdk.start after MochaApp.framework (which they read) and kept
 * in MochaApp.repository. Each repository is built once, on first use.
 */
public final class RepositoryComponent {
    /**
     * The module every RepositoryFactory here is built over; the id given with it picks what that
     * factory makes.
     */
    public final CoreModule module;
    public final Context context;
    public final PermissionsChecker permissionsChecker;
    public final Provider<BannerRepository> bannersRepositoryProvider;
    public final Provider<ClientConfigRepository> clientConfigRepositoryProvider;
    public final Provider<KeyboardThemesRepository> keyboardThemesRepositoryProvider;
    /** The adverts valid now (triggers), and the location their conditions read. */
    public final Provider<AdvertsRepository> advertsRepositoryProvider;
    public final Provider<LocationTracker> locationRepositoryProvider;
    public final Provider<MonetisationRepository> monetisationRepositoryProvider;
    // The search side, read by MochaSdkSearch.
    public final Provider<SearchRepository> searchRepository;
    public final Provider<com.qualeren.sdk.internal.repository.quicklinks.QuickLinksRepository> quickLinksRepositoryProvider;
    public final Provider<KeyboardContextResolver> keyboardContextResolver;
    public final Provider<ConversationCache> conversationCache;
    public final Provider<CoroutineDispatcher> ioDispatcher;

    /**
     * The three arguments are stored as given, and nothing is checked for null here.
     */
    public RepositoryComponent(CoreModule module, Context context, PermissionsChecker permissionsChecker) {
        this.module = module;
        this.context = context;
        this.permissionsChecker = permissionsChecker;
        // The repositories' bindings are RepositoryFactory's ids (0 adverts, 1 banners, 2 client
        // config, 3 the IO dispatcher, 4 keyboard context, 5 themes, 6 location, 7 monetisation,
        // 8 quick links, other ids search).
        this.bannersRepositoryProvider = DoubleCheck.provider(new RepositoryFactory(module, 1));
        // The order of these lines does not matter, because no repository is made until its
        // provider's first get().
        this.clientConfigRepositoryProvider = DoubleCheck.provider(new RepositoryFactory(module, 2));
        this.keyboardThemesRepositoryProvider = DoubleCheck.provider(new RepositoryFactory(module, 5));
        this.advertsRepositoryProvider = DoubleCheck.provider(new RepositoryFactory(module, 0));
        this.locationRepositoryProvider = DoubleCheck.provider(new RepositoryFactory(module, 6));
        this.monetisationRepositoryProvider = DoubleCheck.provider(new RepositoryFactory(module, 7));
        // Id 9 is one of the "other ids" listed above, so it gives the search repository.
        this.searchRepository = DoubleCheck.provider(new RepositoryFactory(module, 9));
        this.quickLinksRepositoryProvider = DoubleCheck.provider(new RepositoryFactory(module, 8));
        this.keyboardContextResolver = DoubleCheck.provider(new RepositoryFactory(module, 4));
        // Made by a lambda rather than by RepositoryFactory, with a fresh CacheSettings, and
        // cached through DoubleCheck like the rest.
        this.conversationCache = DoubleCheck.provider(() -> new ConversationCache(new CacheSettings()));
        // There is no DoubleCheck here, so whatever the factory returns on each get() is passed
        // through as it is.
        this.ioDispatcher = new RepositoryFactory(module, 3);
    }
}
