/*
 * Immutable cache key joining a source id, two Glide ObjectKeys, and a width and height. Two keys
 * are equal only when all five values match, and the hash mixes them in a fixed order.
 */
package app.cache.key;

import com.bumptech.glide.signature.ObjectKey;

import android.text.TextUtils;

import app.model.StringBuilderExtKt;

public final class CacheKey {
  public final String sourceId;
  public final ObjectKey primaryKey;
  public final ObjectKey secondaryKey;
  public final int width;
  public final int height;

  public CacheKey(String sourceId, ObjectKey signature, ObjectKey id, int width, int height) {
    boolean b;
    if(width == 0 || height == 0) {
      b = true;
    } else {
      b = false;
    }
    com.bumptech.glide.util.Preconditions.checkArgument(b);
    // A null or empty sourceId is rejected before any field is set.
    if(TextUtils.isEmpty(sourceId)) {
      throw new IllegalArgumentException();
    }
    this.sourceId = sourceId;
    // A null signature or id ends in NullPointerException, so both keys are non-null in any built
    // object.
    if(signature != null) {
      this.primaryKey = signature;
      if(id != null) {
        this.secondaryKey = id;
        this.width = width;
        this.height = height;
        return;
      }
      throw new NullPointerException();
    }
    throw new NullPointerException();
  }

  @Override
  public final boolean equals(Object o) {
    boolean b;
    if(this == o) {
      return true;
    }
    if(o != null && CacheKey.class == o.getClass()) {
      CacheKey cacheKey = (CacheKey)o;
      // Width and height are compared first, as cheap int checks, before the three equals calls.
      if(this.width == cacheKey.width && this.height == cacheKey.height) {
        if(this.sourceId.equals(cacheKey.sourceId) && this.primaryKey.equals(cacheKey.primaryKey) && this.secondaryKey.equals(cacheKey.secondaryKey)) {
          b = true;
        }
        else {
          b = false;
        }
        return b;
      }
      return false;
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Example: width 0 and height 0 give (0 + 527) * 31 + 0 = 16337, times 31 is 506447, which
    // goes with sourceId and 31 to mixHash. primaryKey's hash is then added, and that sum times 31
    // plus secondaryKey's hash is the result, with int overflow wrapping.
    return (StringBuilderExtKt.mixHash(this.sourceId, ((this.width + 0x20F) * 0x1F + this.height) * 0x1F, 0x1F) + this.primaryKey.hashCode()) * 0x1F + this.secondaryKey.hashCode();
  }
}
