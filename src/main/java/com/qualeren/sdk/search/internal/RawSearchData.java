/*
 * Value snapshot of everything a search widget state is built from: quick links, search results,
 * recent searches, three failure and privacy flags, and an online trigger. Equality covers every
 * field. hashCode folds the fields in the same order with a multiplier of 31, so snapshots with
 * equal fields hash alike.
 */
package com.qualeren.sdk.search.internal;

import com.qualeren.sdk.SearchResults;

import java.util.List;

import basics.Timestamp;
import kotlin.jvm.internal.Intrinsics;

import app.model.StringBuilderExtKt;

public final class RawSearchData {
  public final List quickLinks;
  public final SearchResults searchResults;
  public final List recentSearches;
  public final boolean admobFailed;
  public final boolean nimbusFailed;
  public final boolean privateSearchOn;
  /**
   * Compared as a plain long, so any change to its value, even a random one, makes two otherwise
   * equal snapshots differ.
   */
  public final long onlineTrigger;

  public RawSearchData(
      List quickLinks,
      SearchResults searchResults,
      List recentSearches,
      boolean admobFailed,
      boolean nimbusFailed,
      boolean privateSearchOn,
      long onlineTrigger
  ) {
    // The three reference fields are rejected when null, so hashCode can call hashCode on
    // quickLinks and searchResults without null checks.
    Intrinsics.checkNotNullParameter(quickLinks, "quickLinks");
    Intrinsics.checkNotNullParameter(searchResults, "searchResults");
    Intrinsics.checkNotNullParameter(recentSearches, "recentSearches");
    this.quickLinks = quickLinks;
    this.searchResults = searchResults;
    this.recentSearches = recentSearches;
    this.admobFailed = admobFailed;
    this.nimbusFailed = nimbusFailed;
    this.privateSearchOn = privateSearchOn;
    this.onlineTrigger = onlineTrigger;
  }

  public final int hashCode() {
    int hash = StringBuilderExtKt.hashList(this.recentSearches, (this.searchResults.hashCode() + (this.quickLinks.hashCode() * 31)) * 31, 31);
    hash = (hash + (this.admobFailed ? 1 : 0)) * 31;
    hash = (hash + (this.nimbusFailed ? 1 : 0)) * 31;
    hash = (hash + (this.privateSearchOn ? 1 : 0)) * 31;
    // Each boolean adds 1 or 0 and is then multiplied by 31. The long trigger is folded to an int
    // as Long.hashCode does, XORing its high and low 32 bits, and is added last.
    return ((int) (this.onlineTrigger ^ (this.onlineTrigger >>> 32))) + hash;
  }

  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    return (obj instanceof RawSearchData) && Intrinsics.areEqual(this.quickLinks, ((RawSearchData) obj).quickLinks) && Intrinsics.areEqual(this.searchResults, ((RawSearchData) obj).searchResults) && Intrinsics.areEqual(this.recentSearches, ((RawSearchData) obj).recentSearches) && this.admobFailed == ((RawSearchData) obj).admobFailed && this.nimbusFailed == ((RawSearchData) obj).nimbusFailed && this.privateSearchOn == ((RawSearchData) obj).privateSearchOn && this.onlineTrigger == ((RawSearchData) obj).onlineTrigger;
  }

  public final String toString() {
    // The trigger is printed through Timestamp.toString, not as a raw long.
    return "RawData(quickLinks=" + this.quickLinks + ", searchResults=" + this.searchResults + ", recentSearches=" + this.recentSearches + ", admobFailed=" + this.admobFailed + ", nimbusFailed=" + this.nimbusFailed + ", privateSearchOn=" + this.privateSearchOn + ", onlineTrigger=" + Timestamp.toString(this.onlineTrigger) + ")";
  }
}
