package com.qualeren.sdk.search.internal.di;

import com.qualeren.sdk.adverts.AboveKeyboardAdvert;
import com.qualeren.sdk.adverts.MochaAdvertsSdk;
import com.qualeren.sdk.internal.repository.search.SearchRepositoryModule;
import com.qualeren.sdk.search.internal.impressions.SearchImpressions;

import checks.NullChecks;

import inject.Provider;

import admob.AdmobAdDataSource;

import coroutines.MainDispatcher;

import admobplugin.AdmobPluginComponent;

import dispatching.MainDispatchers;

import components.MochaApp;

import advertsdi.AdvertsComponent;

import providers.InstanceProvider;

import kotlin.jvm.internal.Intrinsics;

/**
 * Single provider class whose variant picks what it supplies: 0 the Nimbus above-keyboard config,
 * 1 a new SearchImpressions, 2 the main dispatcher, otherwise the AdMob ad source.
 */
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
        // The getClass call only forces a null check on the module; its result is unused.
        this.searchRepositoryModule.getClass();
        AdvertsComponent adverts = MochaApp.adverts;
        // Adverts must already be set up on MochaApp; otherwise this throws instead of returning
        // null.
        if (adverts == null) {
          Intrinsics.throwUninitializedPropertyAccessException("adverts");
          throw null;
        }
        AboveKeyboardAdvert nimbusAdAboveKbConfig = ((MochaAdvertsSdk) ((InstanceProvider) adverts.mochaAdvertsSdk).get()).getNimbusAdAboveKbConfig();
        NullChecks.checkNotNull(nimbusAdAboveKbConfig);
        return nimbusAdAboveKbConfig;
      }
      case 1:
        this.searchRepositoryModule.getClass();
        // Each call builds a new impressions object instead of sharing one.
        return new SearchImpressions();
      case 2: {
        this.searchRepositoryModule.getClass();
        MainDispatcher mainDispatcher = MainDispatchers.Main;
        NullChecks.checkNotNull(mainDispatcher);
        return mainDispatcher;
      }
      default: {
        this.searchRepositoryModule.getClass();
        AdmobPluginComponent admobPluginComponent = MochaApp.admobPluginComponent;
        // AdMob plugin component must already be set up on MochaApp before this provider is asked.
        if (admobPluginComponent == null) {
          Intrinsics.throwUninitializedPropertyAccessException("admobPluginComponent");
          throw null;
        }
        AdmobAdDataSource admobAdDataSource = (AdmobAdDataSource) ((InstanceProvider) admobPluginComponent.admobAdDataSource).get();
        NullChecks.checkNotNull(admobAdDataSource);
        return admobAdDataSource;
      }
    }
  }
}
