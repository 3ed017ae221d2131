/*
 * List item pairing one search result with a search text and a set of keyword strings. Equality,
 * hashing and toString cover all three fields, so two snapshots match only when result, text and
 * keywords all match.
 */
package com.qualeren.sdk.search.internal;

import com.qualeren.sdk.SearchResult;

import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

import app.model.StringBuilderExtKt;

public final class SearchResultSnapshot implements ListItem {
  public final SearchResult result;
  public final String searchText;
  public final Set<String> searchKeywords;

  public SearchResultSnapshot(
      SearchResult result,
      String searchText,
      Set<String> searchKeywords
  ) {
    // hashCode relies on these checks when it calls hashCode on result and on searchKeywords.
    Intrinsics.checkNotNullParameter(result, "result");
    Intrinsics.checkNotNullParameter(searchText, "searchText");
    Intrinsics.checkNotNullParameter(searchKeywords, "searchKeywords");
    this.result = result;
    this.searchText = searchText;
    this.searchKeywords = searchKeywords;
  }

  public final int hashCode() {
    // The result's hash times 31 is the seed for folding in the text. The keyword set's hash is
    // then added with no further multiply.
    int hash = StringBuilderExtKt.hashString(this.searchText, this.result.hashCode() * 31, 31);
    return this.searchKeywords.hashCode() + hash;
  }

  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    return (obj instanceof SearchResultSnapshot) && Intrinsics.areEqual(this.result, ((SearchResultSnapshot) obj).result) && Intrinsics.areEqual(this.searchText, ((SearchResultSnapshot) obj).searchText) && Intrinsics.areEqual(this.searchKeywords, ((SearchResultSnapshot) obj).searchKeywords);
  }

  public final String toString() {
    return "Result(result=" + this.result + ", searchText=" + this.searchText + ", searchKeywords=" + this.searchKeywords + ")";
  }
}
