package vibes

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar
import androidx.core.view.isVisible

/** The vibes search screen's loading mark, shown while the panel's content loads. */
class LoadingView(context: Context, attrs: AttributeSet?) : ProgressBar(context, attrs) {
    fun mochaLoading(loading: Boolean) {
        isVisible = loading
    }
}
