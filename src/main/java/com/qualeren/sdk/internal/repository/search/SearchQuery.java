/*
 * Holds the result of parsing search text: the original text, the words that were kept, the terms
 * left after stop words are removed, and whether a censored word was seen. SearchQueryParser fills
 * these fields. Equality, hashing and toString all cover the same four fields, so two queries with
 * the same content match as values.
 */
package com.qualeren.sdk.internal.repository.search;

import kotlin.jvm.internal.Intrinsics;

import java.util.Set;

public final class SearchQuery {

  public final String text;
  public final Set<String> allWords;
  public final Set<String> terms;
  public final boolean hasCensoredWords;

  public SearchQuery(String text, Set allWords, Set terms, boolean hasCensoredWords) {
    Intrinsics.checkNotNullParameter(text, "text");
    Intrinsics.checkNotNullParameter(allWords, "allWords");
    Intrinsics.checkNotNullParameter(terms, "terms");
    this.text = text;
    this.allWords = allWords;
    this.terms = terms;
    this.hasCensoredWords = hasCensoredWords;
  }

  /**
   * Compares all four fields, including the sets as whole sets. Two queries with the same text but
   * different word sets are therefore unequal.
   */
  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof SearchQuery)) {
      return false;
    }
    SearchQuery searchQuery = (SearchQuery) obj;
    if (!Intrinsics.areEqual(text, searchQuery.text)) {
      return false;
    }
    if (!Intrinsics.areEqual(allWords, searchQuery.allWords)) {
      return false;
    }
    if (!Intrinsics.areEqual(terms, searchQuery.terms)) {
      return false;
    }
    if (hasCensoredWords != searchQuery.hasCensoredWords) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // The fields are folded in order with multiplier 31, and the flag counts as 1 or 0: ((text·31
    // + allWords)·31 + terms)·31 + flag. For example, with hashes 2, 3 and 5 and the flag set,
    // ((2·31+3)·31+5)·31+1 = 62621.
    int hashCode = ((text.hashCode() * 31) + allWords.hashCode()) * 31;
    int censoredHash = 1;
    int termsHash = terms.hashCode();
    int combined = (hashCode + termsHash) * 31;
    if (!hasCensoredWords) {
      censoredHash = 0;
    }
    return combined + censoredHash;
  }

  @Override
  public final String toString() {
    String text = this.text;
    String allWords = this.allWords.toString();
    String terms = this.terms.toString();
    return "SearchQuery(text=" + text + ", allWords=" + allWords + ", terms=" + terms
        + ", hasCensoredWords=" + hasCensoredWords + ")";
  }
}
