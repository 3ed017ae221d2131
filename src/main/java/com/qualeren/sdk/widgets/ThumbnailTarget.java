/*
 * Glide target of a fixed size that forwards the ready, cleared and failed events to the main
 * callbacks through the given Handler, so they run on that handler's thread. The callbacks are
 * held in a WeakReference, so a pending load does not keep them alive, and the tag is handed back
 * with each event so the receiver can tell which request fired.
 */
package com.qualeren.sdk.widgets;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.lang.ref.WeakReference;

public final class ThumbnailTarget extends CustomTarget<Bitmap> {
  public final Handler handler;

  /**
   * Read as ThumbnailCallbacks at delivery time; it is null once collected.
   */
  public final WeakReference callbacks;

  public final Object tag;

  public ThumbnailTarget(Handler handler, Object tag, int width, int height, WeakReference callbacks) {
    // Sets the size Glide loads and transforms to, so MaskTransformation receives these
    // dimensions.
    super(width, height);
    this.handler = handler;
    this.tag = tag;
    this.callbacks = callbacks;
  }

  // Load cleared: reported on the handler's thread.
  @Override
  public void onLoadCleared(Drawable errorPlaceholder) {
    this.handler.post(new ThumbnailNotifier(this, 0));
  }

  // Load failed: reported on the handler's thread.
  @Override
  public void onLoadFailed(Drawable errorDrawable) {
    this.handler.post(new com.qualeren.sdk.widgets.ThumbnailNotifier(this, 1));
  }

  // Bitmap ready: delivered on the handler's thread.
  @Override
  public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
    this.handler.post(() -> {
      ThumbnailCallbacks callbacksEl = (ThumbnailCallbacks) this.callbacks.get();
      if (callbacksEl != null) {
        // The bitmap still belongs to Glide; under CustomTarget's rules the receiver should stop
        // using it once onThumbnailCleared arrives for the same tag.
        callbacksEl.onThumbnailReady(this.tag, resource);
      }
    });
  }
}
