package vibes

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.doOnLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.theme.BackgroundStyles
import com.redraw.keyboard.theme.free2017goldkeyboard.R
import themes.drawables.ThemeDrawables

/**
 * The GIF panel's search screen's view: the panel's content (contentBinding), or offline the error
 * bar over a list of skeleton cells (setupErrorList, which fills the list's measured size).
 */
class VibesSearchView(val context: Context, val styles: ThemeDrawables, val backgrounds: BackgroundStyles) {
    val binding: VibesSearchBinding = VibesSearchBinding.inflate(LayoutInflater.from(context))
    val handler = Handler(Looper.getMainLooper())

    /** Whether the error list was set up (once per screen). */
    var errorShown = false

    /** The skeleton list's grid. */
    val layoutManager = lazy { GridLayoutManager(context, SKELETON_SPAN) }

    /** Square skeleton cells, [SKELETON_SPAN] a row, as many rows as the list's height holds (at least one), once it is laid out. */
    fun setupErrorList() = binding.resultsList.doOnLayout {
        val list = binding.resultsList
        val spacing = context.resources.getDimensionPixelSize(R.dimen.mocha_vibes_spacing)
        val cell = maxOf(1, list.width / SKELETON_SPAN)
        val rows = maxOf(1, list.height / cell)
        list.adapter = SkeletonAdapter(SKELETON_SPAN * rows, maxOf(0, cell - spacing * 2))
    }

    private inner class SkeletonAdapter(private val count: Int, private val size: Int) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = count

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(View(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size)
                background = styles.errorBarDrawable()
            }) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
    }

    private companion object {
        const val SKELETON_SPAN = 4
    }
}
