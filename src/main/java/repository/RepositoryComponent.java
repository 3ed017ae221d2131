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

import core.CoreModule;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * The SDK repositories, built by MochaSdk.start after MochaApp.framework (which they read) and kept
 * in MochaApp.repository. Each repository is built once, on first use.
 */
public final class RepositoryComponent {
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

    public RepositoryComponent(CoreModule module, Context context, PermissionsChecker permissionsChecker) {
        this.module = module;
        this.context = context;
        this.permissionsChecker = permissionsChecker;
        this.bannersRepositoryProvider = DoubleCheck.provider(BannerRepository::new);
        this.clientConfigRepositoryProvider = DoubleCheck.provider(ClientConfigRepository::new);
        this.keyboardThemesRepositoryProvider = DoubleCheck.provider(KeyboardThemesRepository::new);
        this.advertsRepositoryProvider = DoubleCheck.provider(AdvertsRepository::new);
        this.locationRepositoryProvider = DoubleCheck.provider(LocationTracker::new);
        this.monetisationRepositoryProvider = DoubleCheck.provider(MonetisationRepository::new);
        this.searchRepository = DoubleCheck.provider(SearchRepository::new);
        this.quickLinksRepositoryProvider = DoubleCheck.provider(com.qualeren.sdk.internal.repository.quicklinks.QuickLinksRepository::new);
        this.keyboardContextResolver = DoubleCheck.provider(KeyboardContextResolver::new);
        this.conversationCache = DoubleCheck.provider(() -> new ConversationCache(new CacheSettings()));
        this.ioDispatcher = Dispatchers::getIO;
    }
}
