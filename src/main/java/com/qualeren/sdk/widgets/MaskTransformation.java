/*
 * Glide bitmap transformation that clips an image to the shape of a drawable mask. It draws the
 * mask into a pooled ARGB_8888 bitmap of the output size, then draws the source over it in SRC_IN
 * mode, so only pixels where the mask is opaque remain; both are stretched to fill the output.
 * Decoded masks live in the shared MaskCache map, keyed by radius and read under its lock. The
 * disk cache key, equals and hashCode depend only on radius, so Glide treats two instances with
 * equal radius as the same transformation. The radius does not change what is drawn.
 */
package com.qualeren.sdk.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import com.qualeren.sdk.MochaSdkException;
import com.redraw.keyboard.theme.free2017goldkeyboard.R;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.LinkedHashMap;

import timber.log.Timber;

public final class MaskTransformation extends BitmapTransformation {
  /**
   * Glide's cache identity for this transformation; a radius is appended to it in
   * updateDiskCacheKey.
   */
  public static final String CACHE_ID = MaskTransformation.class.getName().concat(".1");

  /**
   * SRC_IN keeps the incoming pixels only where the pixels already drawn are opaque, scaled by
   * their alpha.
   */
  public static final PorterDuffXfermode maskXfermode =
      new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);

  public final Context context;

  public final int radius;

  public MaskTransformation(final Context context, final int radius) {
    this.context = context;
    this.radius = radius;
  }

  @Override
  public void updateDiskCacheKey(final MessageDigest messageDigest) {
    byte[] bytes;
    String id = MaskTransformation.CACHE_ID;
    // For radius 8 the key text is the class name followed by ".18", and for radius 18 it ends in
    // ".118".
    id = id + this.radius;
    bytes = id.getBytes(StandardCharsets.UTF_8);
    messageDigest.update(bytes);
  }

  @Override
  public Bitmap transform(
      final BitmapPool pool, final Bitmap toTransform, final int outWidth, final int outHeight) {
    try {
      // Mask bitmaps are decoded once and cached per radius.
      final LinkedHashMap masks = MaskCache.masks;
      Bitmap mask;
      // Transformations can run on several Glide threads at once, and the map is a plain
      // LinkedHashMap, so the lookup and insert share one lock.
      synchronized (masks) {
        mask = (Bitmap) masks.get(this.radius);
        if (mask == null) {
          Timber.d("Decoding the thumbnail mask for radius %d", this.radius);
          mask = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.mocha_icon_mask);
          // decodeResource returns null when the resource cannot be decoded; the exception is
          // thrown unchanged by the catch below.
          if (mask == null) {
            throw new MochaSdkException("Unable to create mask bitmap");
          }
          masks.put(this.radius, mask);
        }
      }
      final Bitmap bitmap = pool.get(outWidth, outHeight, Bitmap.Config.ARGB_8888);
      bitmap.setHasAlpha(true);
      final Canvas canvas = new Canvas(bitmap);
      // Flag value 1 is Paint.ANTI_ALIAS_FLAG, which smooths the mask's edges.
      final Paint paint = new Paint(1);
      // Passing a null source rectangle draws the whole bitmap scaled into this rectangle, so
      // aspect ratio is not kept.
      final RectF rectF = new RectF(0.0F, 0.0F, outWidth, outHeight);
      canvas.drawBitmap(mask, null, rectF, paint);
      paint.setXfermode(MaskTransformation.maskXfermode);
      canvas.drawBitmap(toTransform, null, rectF, paint);
      paint.setXfermode(null);
      return bitmap;
    } catch (Throwable thrown) {
      // Rethrows the original throwable without wrapping; the throw keyword only satisfies the
      // compiler, since sneakyThrow never returns.
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public boolean equals(final Object o) {
    // Compares radius only; the context is ignored.
    if (o instanceof MaskTransformation && ((MaskTransformation) o).radius == this.radius) {
      return true;
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Equal radii give equal hashes, which matches equals.
    return MaskTransformation.CACHE_ID.hashCode() + this.radius;
  }

  // Rethrows the throwable unchanged, without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
