package repository;

import android.content.Context;

import com.qualeren.sdk.internal.PermissionsChecker;
import com.qualeren.sdk.internal.repository.banners.BannerRepository;
import com.qualeren.sdk.internal.repository.clientconfig.ClientConfigRepository;
import com.qualeren.sdk.internal.repository.keyboardthemes.KeyboardThemesRepository;

import core.CoreModule;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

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

    public RepositoryComponent(CoreModule module, Context context, PermissionsChecker permissionsChecker) {
        this.module = module;
        this.context = context;
        this.permissionsChecker = permissionsChecker;
        this.bannersRepositoryProvider = DoubleCheck.provider(BannerRepository::new);
        this.clientConfigRepositoryProvider = DoubleCheck.provider(ClientConfigRepository::new);
        this.keyboardThemesRepositoryProvider = DoubleCheck.provider(KeyboardThemesRepository::new);
    }
}
