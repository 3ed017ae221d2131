/*
 * Wires the events SDK's object graph by hand in one constructor. Values passed in are wrapped
 * with InstanceFactory. Objects that are built go through DoubleCheck.provider, so each is created
 * on its first get() and then reused. The context feeds the database builder factory, which feeds
 * the database provider. Moshi, the config loader and preferences feed the config provider. All of
 * these, plus the work manager provider and a deferred TrackApi lookup, build MochaEventsSdk.
 */
package com.qualeren.sdk.events.di;

import android.content.Context;

import com.qualeren.sdk.events.MochaEventsSdk;
import com.qualeren.sdk.events.internal.data.EventsConfigProvider;
import com.qualeren.sdk.events.internal.data.EventsDatabaseBuilderFactory;
import com.qualeren.sdk.events.internal.data.EventsDatabaseProvider;
import com.qualeren.sdk.events.internal.data.UserIdStore;
import com.qualeren.sdk.events.internal.track.TrackApi;
import com.qualeren.sdk.internal.framework.api.BaseUrls;
import com.qualeren.sdk.internal.framework.data.AppPreferences;
import com.qualeren.sdk.internal.framework.data.ClientConfigLoader;
import com.qualeren.sdk.internal.framework.workers.WorkManagerProvider;
import com.qualeren.sdk.sync.di.RetrofitServiceProvider;
import com.squareup.moshi.Moshi;

import core.CoreModule;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class EventsComponent {
    public final WorkManagerProvider workerFactory;
    public final Moshi moshi;
    public Provider<ClientConfigLoader> clientConfigLoaderProvider;
    public Provider<Moshi> moshiProvider;
    public Provider<EventsDatabaseProvider> dataSourceProvider;
    public Provider<AppPreferences> preferencesProvider;
    public Provider<Context> contextProvider;
    public Provider<EventsConfigProvider> repositoryProvider;
    public Provider<BaseUrls> apiProvider;
    public Provider<MochaEventsSdk> eventsUseCaseProvider;
    /** The events intake's API (TrackApi). */
    public Provider<TrackApi> syncWorkerProvider;
    /** The events SDK (MochaSdk.Events). */
    public Provider<MochaEventsSdk> sdkProvider;

    public EventsComponent(CoreModule module, Context applicationContext, Moshi moshi, BaseUrls service, AppPreferences appPreferences, ClientConfigLoader clientConfig, WorkManagerProvider workerFactory, String userAgent) {
        this.workerFactory = workerFactory;
        this.moshi = moshi;
        this.contextProvider = InstanceFactory.create(applicationContext);
        this.preferencesProvider = InstanceFactory.create(appPreferences);
        this.clientConfigLoaderProvider = InstanceFactory.create(clientConfig);
        // Kept as a local because only the database provider reads it, so one builder factory
        // backs the single database provider.
        Provider<EventsDatabaseBuilderFactory> databaseBuilderProvider = DoubleCheck.provider(() -> new EventsDatabaseBuilderFactory(this.contextProvider.get()));
        this.dataSourceProvider = DoubleCheck.provider(() -> new EventsDatabaseProvider(databaseBuilderProvider.get()));
        this.moshiProvider = InstanceFactory.create(moshi);
        // The UserIdStore is created inside the factory, so it is made once along with the single
        // EventsConfigProvider.
        this.repositoryProvider = DoubleCheck.provider(() -> new EventsConfigProvider(this.moshiProvider.get(), this.clientConfigLoaderProvider.get(), new UserIdStore(this.preferencesProvider.get())));
        // TrackApi is handed over as a lambda because syncWorkerProvider is only assigned at the
        // end of this constructor. The lambda reads the field when MochaEventsSdk calls it, and by
        // then the field is set.
        this.eventsUseCaseProvider = DoubleCheck.provider(() -> new MochaEventsSdk(this.contextProvider.get(), this.preferencesProvider.get(), this.clientConfigLoaderProvider.get(), this.dataSourceProvider.get(), this.repositoryProvider.get(), workerFactory, () -> this.syncWorkerProvider.get()));
        // Aliases the same DoubleCheck provider, so both fields hand out one shared MochaEventsSdk
        // instance.
        this.sdkProvider = this.eventsUseCaseProvider;
        this.apiProvider = InstanceFactory.create(service);
        // RetrofitServiceProvider receives the URL, Moshi and user-agent providers rather than
        // values, and DoubleCheck makes its result a single TrackApi.
        this.syncWorkerProvider = DoubleCheck.provider(new RetrofitServiceProvider(module, this.apiProvider, this.moshiProvider, InstanceFactory.create(userAgent), 2));
    }
}
