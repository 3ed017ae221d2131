/*
 * Runnable that ThumbnailTarget posts to its handler to report a cleared or failed load. It reads
 * the weakly held callbacks only when it runs, so callbacks collected in the meantime get no call
 * and the event is dropped.
 */
package com.qualeren.sdk.widgets;

/** Reports a cleared (action 0) or failed (any other action) thumbnail load to the callbacks. */
public final class ThumbnailNotifier implements Runnable {
  /**
   * 0 reports a cleared load; every other value reports a failure.
   */
  public final int action;

  public final ThumbnailTarget target;

  public ThumbnailNotifier(ThumbnailTarget target, int action) {
    this.action = action;
    this.target = target;
  }

  @Override
  public void run() {
    ThumbnailTarget thumbnailTarget = target;
    switch (action) {
      case 0:
        {
          ThumbnailCallbacks callbacksEl = ((ThumbnailCallbacks) thumbnailTarget.callbacks.get());
          // get() returns null once the callbacks have been garbage-collected.
          if (callbacksEl != null) {
            callbacksEl.onThumbnailCleared(thumbnailTarget.tag);
          }
          return;
        }
      default:
        {
          ThumbnailCallbacks callbacksEl = ((ThumbnailCallbacks) thumbnailTarget.callbacks.get());
          if (callbacksEl != null) {
            callbacksEl.onThumbnailFailed(thumbnailTarget.tag);
          }
          return;
        }
    }
  }
}
