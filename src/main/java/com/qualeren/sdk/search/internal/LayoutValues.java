/*
 * Immutable holder of three pixel heights with value semantics: equality and hashing compare all
 * three ints, and toString prints them in field order.
 */
package com.qualeren.sdk.search.internal;

import app.model.StringBuilderExtKt;

public final class LayoutValues {
  public final int baselineHeight;
  public final int browserAddressBarHeight;
  public final int bottomContainerHeight;

  public LayoutValues(int baselineHeight, int browserAddressBarHeight, int bottomContainerHeight) {
    this.baselineHeight = baselineHeight;
    this.browserAddressBarHeight = browserAddressBarHeight;
    this.bottomContainerHeight = bottomContainerHeight;
  }

  public final String toString() {
    return StringBuilderExtKt.appendAndClose(new StringBuilder("Values(baselineHeight=").append(this.baselineHeight).append(", browserAddressBarHeight=").append(this.browserAddressBarHeight).append(", bottomContainerHeight="), this.bottomContainerHeight, ")");
  }

  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    return (obj instanceof LayoutValues) && this.baselineHeight == ((LayoutValues) obj).baselineHeight && this.browserAddressBarHeight == ((LayoutValues) obj).browserAddressBarHeight && this.bottomContainerHeight == ((LayoutValues) obj).bottomContainerHeight;
  }

  public final int hashCode() {
    // Standard fold with a multiplier of 31. For heights (10, 20, 30) the hash is (10*31+20)*31+30
    // = 10260, so equal triples hash alike.
    return (((this.baselineHeight * 31) + this.browserAddressBarHeight) * 31) + this.bottomContainerHeight;
  }
}
