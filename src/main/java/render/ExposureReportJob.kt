package render

import android.graphics.Rect

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

import tracking.ImpressionTracker

class ExposureReportJob(
  val exposure: Int,
  val visibleRect: Rect,
  val tracker: ImpressionTracker,
  val obstructingViews: Map<Any, Any?>
) {
  /**
   * Refreshes the tracker's state from this snapshot; a change of exposure or visible rect fires
   * the listener, then another run follows only while an update is still pending.
   */
  suspend operator fun invoke(scope: CoroutineScope) {
    tracker.obstructingViewCache.clear()
    tracker.obstructingViewCache.putAll(obstructingViews)

    // The listener fires only on change; the stored rect has the tracker offset added, so the
    // new rect is offset the same way before it is compared.
    val offsetRect = Rect(visibleRect).apply { offset(tracker.offset.x, tracker.offset.y) }
    if (exposure != tracker.exposure || offsetRect != tracker.visibleRect) {
        tracker.exposure = exposure
        tracker.visibleRect.apply {
            set(visibleRect)
            offset(tracker.offset.x, tracker.offset.y)
        }
        tracker.exposureListener?.onExposureChanged(tracker.exposure, tracker.visibleRect)
    }

    tracker.lastReportTime = System.currentTimeMillis()

    // Clearing exposureScheduled only when nothing is pending lets a new request schedule a fresh
    // job.
    if (tracker.needsExposureUpdate) {
        // Another update is pending: wait briefly, then report again.
        delay(184L)
        com.bumptech.glide.d_2.g(tracker)
    } else {
        tracker.exposureScheduled = false
    }
  }
}
