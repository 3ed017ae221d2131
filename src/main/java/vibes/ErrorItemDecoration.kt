package vibes

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/** The offline screen's skeleton cells take no touches: every touch on their list is caught here and dropped. */
class ErrorItemDecoration : RecyclerView.SimpleOnItemTouchListener() {
    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean = true
}
