/*
 * Holds two long values, createdAt and updatedAt, with equality and hashing that cover both
 * fields.
 */
package com.qualeren.sdk.internal.framework.database;

public final class PackMetadata {

  public final long createdAt;
  public final long updatedAt;

  public PackMetadata(long createdAt, long updatedAt) {
    this.createdAt = createdAt;
    this.updatedAt = updatedAt;
  }

  @Override
  public String toString() {
    return "PackMetadata(createdAt="
        + createdAt
        + ", updatedAt="
        + updatedAt
        + ")";
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }

    if (!(other instanceof PackMetadata)) {
      return false;
    }

    PackMetadata packMetadata = (PackMetadata) other;

    if (createdAt == packMetadata.createdAt) {
      return updatedAt == packMetadata.updatedAt;
    }

    return false;
  }

  @Override
  public int hashCode() {
    // Each long is folded to an int by XORing its high and low 32 bits, then the result is
    // createdAt's fold times 31 plus updatedAt's fold. For example, createdAt 1 and updatedAt 2
    // give 1*31 + 2 = 33.
    return (int) (createdAt ^ (createdAt >>> 32)) * 31
        + (int) (updatedAt >>> 32 ^ updatedAt);
  }
}
