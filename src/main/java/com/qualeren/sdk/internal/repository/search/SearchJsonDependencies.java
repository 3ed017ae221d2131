/*
 * Pairs a database holder with a Moshi instance and rejects null for either at construction, so
 * code given this object can use both fields without checks.
 */
package com.qualeren.sdk.internal.repository.search;

import kotlin.jvm.internal.Intrinsics;

import com.qualeren.sdk.internal.framework.database.DatabaseHolder;

import com.squareup.moshi.Moshi;

public final class SearchJsonDependencies {

  public final DatabaseHolder proxy;
  public final Moshi moshi;

  public SearchJsonDependencies(DatabaseHolder proxy, Moshi moshi) {
    Intrinsics.checkNotNullParameter(proxy, "proxy");
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    this.proxy = proxy;
    this.moshi = moshi;
  }
}
