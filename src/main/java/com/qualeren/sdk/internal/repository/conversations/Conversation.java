/*
 * Holds one conversation's recent words under a fixed id, with a timestamp taken at creation. tail
 * appends new terms and trims the oldest ones. Equality and hashing depend only on the id, so two
 * instances with the same id but different words are equal.
 */
package com.qualeren.sdk.internal.repository.conversations;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class Conversation {
  public final String id;
  public long lastUpdated;
  public final ArrayList _words;

  public Conversation(String id) {
    Intrinsics.checkNotNullParameter(id, "id");

    this.id = id;
    // Set once at creation; no method of this class changes it later, so callers that want a newer
    // time must assign the field.
    this.lastUpdated = System.currentTimeMillis();
    this._words = new ArrayList();
  }

  /** The words kept for this conversation, oldest first. */
  public final java.util.List<String> getWords() {
    return (java.util.List<String>) _words;
  }

  /** Adds the terms at the end, then drops the oldest words so that at most maxSize stay. */
  public final void tail(int maxSize, java.util.Collection<?> terms) {
    _words.addAll(terms);
    // Example: with maxSize 3, words [a, b] and terms [c, d], the list first becomes [a, b, c, d]
    // and then [b, c, d]. A maxSize of 0 empties the list.
    while (_words.size() > maxSize) {
      _words.remove(0);
    }
  }

  @Override
  public String toString() {
    long lastUpdated = this.lastUpdated;
    // A limit of -1 puts no cap on the number of words, so the "..." truncation text never
    // appears.
    String words = CollectionsKt.joinToString(this._words, ", ", "", "", -1, "...", null);
    StringBuilder sb = new StringBuilder("Conversation(id='");
    sb.append(this.id);
    sb.append("', lastUpdated=");
    sb.append(lastUpdated);

    return sb.append(", _words=").append(words).append(")").toString();
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof Conversation)) {
      return false;
    } else {
      Conversation that = (Conversation)other;
      // Only the id is compared; lastUpdated and the words are ignored, which matches hashCode.
      return !Intrinsics.areEqual(this.id, that.id) ? false : true;
    }
  }

  @Override
  public int hashCode() {
    return this.id.hashCode();
  }
}
