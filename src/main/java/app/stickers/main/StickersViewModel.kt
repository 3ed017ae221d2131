package app.stickers.main

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.qualeren.keyboard.framework.vibes.internal.vibes.stickers.DownloadEvent
import kotlinx.coroutines.launch

/** The stickers tab's model: loads the packs (StickerPacksLoader) for [listener] and keeps each pack's last download status. */
internal class StickersViewModel(val context: Context) : ViewModel() {
  var listener: ((List<StickerPackItem>) -> Unit)? = null
  var active = false
  val statuses = HashMap<String, DownloadEvent>()

  fun refresh() {
    viewModelScope.launch { StickerPacksLoader(this@StickersViewModel).load() }
  }

  /** A status broadcast of the download service: the list is loaded again to show it. */
  fun onDownloadStatus(event: DownloadEvent?) {
    if (event == null) return
    statuses[event.packId()] = event
    if (active) refresh()
  }
}
