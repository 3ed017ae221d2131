package com.qualeren.sdk.internal.framework.di;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.qualeren.sdk.SyncStatus;
import com.qualeren.sdk.internal.framework.api.BaseUrls;
import com.qualeren.sdk.internal.framework.data.ApiKeyStore;
import com.qualeren.sdk.internal.framework.data.AppPreferences;
import com.qualeren.sdk.internal.framework.data.ClientConfigLoader;
import com.qualeren.sdk.internal.framework.data.ContentNotifier;
import com.qualeren.sdk.internal.framework.database.DatabaseHolder;
import com.qualeren.sdk.internal.framework.workers.WorkManagerProvider;
import com.squareup.moshi.Moshi;

import core.CoreModule;

import dagger.internal.DoubleCheck;

import fg.InstallVariant;

import ie.DependenciesComponent;

import javax.inject.Provider;

/**
 * The SDK framework graph that MochaSdk.start builds first and puts in MochaApp.framework; the
 * repositories and components built after it read their parts from here. Each provider builds its
 * object once, on first use.
 */
public final class DependencyContainer {
    public final CoreModule coreModule;
    /** The app's dependencies component (its context is the application context). */
    public final DependenciesComponent coreComponent;
    public final AppPreferences preferences;
    public final Moshi moshi;
    public final String campaignId;
    public final InstallVariant testVariant;
    public final BaseUrls apiClient;
    public final DatabaseHolder databaseHolder;
    /** The sync status that the sync posts to and MochaSdk.syncStatusLiveData shows. */
    public final MutableLiveData<SyncStatus> syncStatusLiveData;

    /** The ApiKeyStore, holding the campaign id of this start as the API key. */
    public final Provider<ApiKeyStore> syncDataSourceProvider;
    public final Provider<ClientConfigLoader> clientConfigLoaderProvider;
    public final Provider<WorkManagerProvider> workManagerProvider;
    public final Provider<ContentNotifier> contentRepositoryProvider;
    /** The API key sent with the SDK's requests. */
    public final Provider<String> apiKeyProvider;
    // This run's session id, handed to the sync component.
    public final Provider<String> sessionProvider;

    public DependencyContainer(CoreModule coreModule, DependenciesComponent coreComponent, AppPreferences preferences,
            Moshi moshi, String campaignId, InstallVariant testVariant, BaseUrls apiClient,
            DatabaseHolder databaseHolder, MutableLiveData<SyncStatus> syncStatusLiveData) {
        this.coreModule = coreModule;
        this.coreComponent = coreComponent;
        this.preferences = preferences;
        this.moshi = moshi;
        this.campaignId = campaignId;
        this.testVariant = testVariant;
        this.apiClient = apiClient;
        this.databaseHolder = databaseHolder;
        this.syncStatusLiveData = syncStatusLiveData;
        Context context = coreComponent.context;
        this.syncDataSourceProvider = DoubleCheck.provider(() -> {
            ApiKeyStore store = new ApiKeyStore(context, preferences);
            store.setApiKey(campaignId);
            return store;
        });
        this.clientConfigLoaderProvider = DoubleCheck.provider(
                () -> new ClientConfigLoader(preferences, campaignId, syncDataSourceProvider.get()));
        this.workManagerProvider = DoubleCheck.provider(() -> new WorkManagerProvider(context));
        this.contentRepositoryProvider = DoubleCheck.provider(ContentNotifier::new);
        this.apiKeyProvider = () -> syncDataSourceProvider.get().apiKey();
        this.sessionProvider = DoubleCheck.provider(() -> java.util.UUID.randomUUID().toString());
    }

    public final ClientConfigLoader configLoader() {
        return clientConfigLoaderProvider.get();
    }
}
