package app.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.qualeren.keyboard.framework.vibes.internal.vibes.stickers.DownloadEvent

/** Passes the download service's "status" broadcasts (a DownloadEvent) on to [onChange]. */
class StickersStatusReceiver(private val onChange: (DownloadEvent?) -> Unit) : BroadcastReceiver() {
  override fun onReceive(context: Context, intent: Intent) {
    onChange(intent.getSerializableExtra("status") as? DownloadEvent)
  }
}
