package app.mainapp

import android.content.Context
import android.view.ViewGroup
import app.placeholders.PlaceholderAdapter
import com.redraw.keyboard.theme.free2017goldkeyboard.R

/** Placeholder cells of a sticker pack's grid, shown until its stickers arrive. */
fun PackListAdapter(context: Context): PlaceholderAdapter {
  val size = context.resources.getDimensionPixelSize(R.dimen.main_app_stickers_sticker_size)
  return PlaceholderAdapter(ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size), 12)
}
