package com.qualeren.sdk.internal.repository.search;

import kotlin.jvm.internal.Intrinsics;

import com.qualeren.sdk.internal.framework.database.DatabaseHolder;
import com.qualeren.sdk.internal.framework.links.LinkFactory;

/* LEFT OUT: a second name of kotlin.jvm.internal.Intrinsics, imported above
import jvminternal.Intrinsics;
LEFT OUT end */

/**
 * Holds the database holder and link factory; the constructor throws if either is null.
 */
public final class SearchModules {

  public final DatabaseHolder proxy;
  public final LinkFactory linkFactory;

  public SearchModules(DatabaseHolder proxy, LinkFactory linkFactory) {
    // Checked here so a null fails at construction rather than at first use.
    Intrinsics.checkNotNullParameter(proxy, "proxy");
    Intrinsics.checkNotNullParameter(linkFactory, "linkFactory");
    this.proxy = proxy;
    this.linkFactory = linkFactory;
  }
}
