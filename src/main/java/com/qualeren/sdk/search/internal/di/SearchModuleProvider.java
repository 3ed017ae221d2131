/*
 * Dependency provider whose get returns one of four objects, chosen by the variant: the Nimbus
 * above-keyboard ad config, a new SearchImpressions, the main coroutine dispatcher, or the AdMob
 * ad data source. The app-wide components it reads from static fields on MochaApp must be set
 * before get is called, or the call throws.
 */
package com.qualeren.sdk.search.internal.di;

import com.qualeren.sdk.adverts.AboveKeyboardAdvert;
import com.qualeren.sdk.adverts.MochaAdvertsSdk;
import com.qualeren.sdk.internal.repository.search.SearchRepositoryModule;
import com.qualeren.sdk.search.internal.impressions.SearchImpressions;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import addata.AdmobAdDataSource;

import kotlinx.coroutines.MainCoroutineDispatcher;

import jalbedor.text.chat.AdmobPluginComponent;

import kotlinx.coroutines.Dispatchers;

import app.MochaApp;

import components.AdvertsComponent;

/* LEFT OUT: a Kotlin alias of javax.inject.Provider, which Java does not see; the providers are read as javax.inject.Provider
import providers.InstanceProvider;
LEFT OUT end */

import kotlin.jvm.internal.Intrinsics;

public final class SearchModuleProvider implements Provider {
  public final int variant;
  public final SearchRepositoryModule searchRepositoryModule;

  public SearchModuleProvider(SearchRepositoryModule searchRepositoryModule, int variant) {
    this.variant = variant;
    this.searchRepositoryModule = searchRepositoryModule;
  }

  @Override
  public final Object get() {
    switch (this.variant) {
      case 0: {
        // getClass throws NullPointerException when the module is null, so a missing module fails
        // on every call.
        this.searchRepositoryModule.getClass();
        AdvertsComponent adverts = MochaApp.advertsComponent;
        if (adverts == null) {
          // throwUninitializedPropertyAccessException always throws; the throw null after it only
          // ends the branch.
          Intrinsics.throwUninitializedPropertyAccessException("adverts");
          throw null;
        }
        AboveKeyboardAdvert nimbusAdAboveKbConfig = ((MochaAdvertsSdk) adverts.sdkProvider.get()).getNimbusAdAboveKbConfig();
        // Fails at once if the SDK returned a null config, since a provided value must not be
        // null.
        Preconditions.checkNotNullFromProvides(nimbusAdAboveKbConfig);
        return nimbusAdAboveKbConfig;
      }
      case 1:
        this.searchRepositoryModule.getClass();
        // Builds a fresh SearchImpressions on every call instead of fetching an instance from a
        // component.
        return new SearchImpressions();
      case 2: {
        this.searchRepositoryModule.getClass();
        MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
        Preconditions.checkNotNullFromProvides(mainDispatcher);
        return mainDispatcher;
      }
      // Every variant other than 0, 1 and 2 returns the AdMob data source taken from the plugin
      // component's provider.
      default: {
        this.searchRepositoryModule.getClass();
        AdmobPluginComponent admobPluginComponent = MochaApp.admobPluginComponent;
        if (admobPluginComponent == null) {
          Intrinsics.throwUninitializedPropertyAccessException("admobPluginComponent");
          throw null;
        }
        AdmobAdDataSource admobAdDataSource = (AdmobAdDataSource) admobPluginComponent.dataSourceProvider.get();
        Preconditions.checkNotNullFromProvides(admobAdDataSource);
        return admobAdDataSource;
      }
    }
  }
}
