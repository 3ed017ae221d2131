package com.qualeren.keyboard.framework.vibes.internal.vibes.stickers

import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.IBinder
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.qualeren.sdk.MochaSdk
import com.qualeren.sdk.vibes.VibesRepository
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

/**
 * Downloads sticker packs in the background and broadcasts each pack's status locally as
 * "StickerPackDownloadService.status" with the event in the "status" extra.
 */
class StickerPackDownloadService : Service() {
    /** Running downloads by pack id. */
    @JvmField
    val downloads = HashMap<String, Disposable>()

    /** The SDK's vibes, where a pack's stickers are read from. */
    lateinit var repository: VibesRepository

    /** Last status of each pack, sent again on ResendStatus. */
    private val statuses = LinkedHashMap<String, DownloadEvent>()

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        repository = MochaSdk.Vibes
    }

    override fun onDestroy() {
        downloads.values.forEach(Disposable::dispose)
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (val action = intent?.getSerializableExtra("action") as? StickerPackAction) {
            StickerPackAction.ResendStatus -> statuses.values.toList().forEach(::publish)
            // A pack already downloading is not started twice; its download leaves the map when it ends.
            is StickerPackAction.Download -> if (!downloads.containsKey(action.packId)) {
                val download = DownloadStickerPackFunction(this).invoke(action.packId) as Observable<*>
                downloads[action.packId] = download.subscribeOn(Schedulers.io()).subscribe({}, {})
            }
            else -> {}
        }
        return START_NOT_STICKY
    }

    fun publish(event: DownloadEvent) {
        statuses[event.packId()] = event
        LocalBroadcastManager.getInstance(this)
            .sendBroadcast(Intent(STATUS_ACTION).putExtra("status", event))
    }

    companion object {
        const val STATUS_ACTION = "StickerPackDownloadService.status"

        /** The main app's sticker list receiver; while it is set, results are not sent to resultSubject. */
        @JvmField
        var receiver: BroadcastReceiver? = null

        /** Message ids of finished downloads, for a keyboard panel to show. */
        @JvmField
        val resultSubject: PublishSubject<Int> = PublishSubject.create()

        /** Calls [onChange] on every status broadcast until [lifecycle] is destroyed. */
        fun observeDownloads(lifecycle: Lifecycle, onChange: (DownloadEvent?) -> Unit) {
            var context: Context? = null
            val statusReceiver =
                object : BroadcastReceiver() {
                    override fun onReceive(context: Context, intent: Intent) {
                        onChange(intent.getSerializableExtra("status") as? DownloadEvent)
                    }
                }
            lifecycle.addObserver(
                LifecycleEventObserver { source, event ->
                    if (event == Lifecycle.Event.ON_CREATE || (event == Lifecycle.Event.ON_START && context == null)) {
                        context = source as? Context
                        context?.let {
                            LocalBroadcastManager.getInstance(it).registerReceiver(statusReceiver, IntentFilter(STATUS_ACTION))
                        }
                    } else if (event == Lifecycle.Event.ON_DESTROY) {
                        context?.let { LocalBroadcastManager.getInstance(it).unregisterReceiver(statusReceiver) }
                        context = null
                    }
                },
            )
        }
    }
}
