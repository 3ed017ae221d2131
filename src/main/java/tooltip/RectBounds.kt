package tooltip

import android.graphics.Rect

/** The rectangle on screen that a tooltip points at (the space bar's, in screen coordinates). */
class RectBounds(@JvmField val rect: Rect)
