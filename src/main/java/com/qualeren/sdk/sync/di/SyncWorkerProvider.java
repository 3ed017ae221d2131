/*
 * Turns a MiviLorContentSource that holds five providers into a SyncHelper for one SyncDataType.
 * Each get() call reads every provider once and passes the values to the helper together with the
 * requested type, so each helper sees what the providers return at that moment.
 */
package com.qualeren.sdk.sync.di;

import android.content.Context;

import com.qualeren.sdk.internal.framework.data.AppPreferences;
import com.qualeren.sdk.internal.framework.data.ClientConfigLoader;
import com.qualeren.sdk.internal.framework.data.SyncDataType;
import com.qualeren.sdk.internal.framework.database.MiviLorContentSource;
import com.qualeren.sdk.sync.api.MainSyncApi;
import com.qualeren.sdk.sync.api.SyncApi;

import javax.inject.Provider;

import sync.SyncHelper;

public final class SyncWorkerProvider {
  public final MiviLorContentSource dependencies;

  public SyncWorkerProvider(MiviLorContentSource dependencies) {
    this.dependencies = dependencies;
  }

  /**
   * Makes a new SyncHelper on every call; a slot holding a provider of another type fails here
   * with ClassCastException.
   */
  public SyncHelper get(SyncDataType dataType) {
    MiviLorContentSource source = this.dependencies;
    // The holder's five slots are, in order: app context, preferences, main API, data API and
    // config loader providers (its fields are named for its DAO role).
    Context context = (Context) ((Provider) source.database).get();
    AppPreferences preferences = (AppPreferences) ((Provider) source.insertAdapter).get();
    MainSyncApi mainSyncApi = (MainSyncApi) ((Provider) source.updateAdapter).get();
    SyncApi syncApi = (SyncApi) ((Provider) source.updateLastDisplayedStatement).get();
    ClientConfigLoader clientConfigLoader =
        (ClientConfigLoader) ((Provider) source.deleteAllStatement).get();
    return new SyncHelper(dataType, context, preferences, mainSyncApi, syncApi, clientConfigLoader);
  }
}
