package com.qualeren.sdk.internal.repository.search;

import kotlin.jvm.internal.Intrinsics;

import com.qualeren.sdk.internal.framework.database.DatabaseHolder;

import json.JsonAdapterFactory;

import jvminternal.Intrinsics;

/**
 * Holds the database holder and JSON adapter factory; both must be non-null.
 */
public final class SearchJsonDependencies {

  public final DatabaseHolder proxy;
  public final JsonAdapterFactory moshi;

  public SearchJsonDependencies(DatabaseHolder proxy, JsonAdapterFactory moshi) {
    Intrinsics.checkNotNullParameter(proxy, "proxy");
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    this.proxy = proxy;
    this.moshi = moshi;
  }
}
