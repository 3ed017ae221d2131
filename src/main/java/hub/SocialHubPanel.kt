package hub

import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import app.analytics2.AnalyticsConstants
import app.hub.ImageItem
import app.hub.ItemView
import app.hub.TextItem
import app.hub.YoutubeItem
import app.ime.ToolbarController
import app.ime.ViewsController
import app.model.ItemType
import app.videoplayer.YouTubeVideoPlayer
import com.redraw.keyboard.theme.free2017goldkeyboard.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import log.Logging

/**
 * The social hub's panel in the keyboard's place: the info card, then the feed's items (from the
 * cache while it holds, else from the hub API), one row each. A tap on a video plays it in the
 * YouTube player above the rows.
 */
class SocialHubPanel(private val button: SocialHubToolbarButton) : ToolbarController {
    private var scope: CoroutineScope? = null

    @JvmField
    var items: LinearLayout? = null

    /** The panel's video player, made on the first tap on a video. */
    @JvmField
    var player: YouTubeVideoPlayer? = null

    override fun getMode(): AnalyticsConstants = MODE

    /** Opens the panel (NavigationStack.push) and loads the feed. */
    override fun dismiss() {
        button.setActive(true)
        val context = button.context
        val list = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        list.addView(TextView(context).apply { setText(button.infoItem.descriptionResource) })
        items = list
        val views = button.viewsHandler as ViewsController
        views.removeViews()
        views.addView(ScrollView(context).apply { addView(list) })
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main).also { this.scope = it }
        scope.launch {
            val feed = try {
                withContext(Dispatchers.IO) { button.repository.fetchItems() }
            } catch (e: Exception) {
                Logging.debug("Social hub feed failed: $e")
                list.addView(TextView(context).apply { setText(R.string.mocha_social_hub_error) })
                return@launch
            }
            for (item in feed) {
                list.addView(rowOf(item))
            }
        }
    }

    private fun rowOf(item: Any): View = TextView(button.context).apply {
        text = when (item) {
            is YoutubeItem -> item.title
            is ImageItem -> item.text
            is TextItem -> item.text
            else -> item.toString()
        }
        if (item is YoutubeItem) {
            setOnClickListener { play(item) }
        }
    }

    private fun play(item: YoutubeItem) {
        val list = items ?: return
        val player = player ?: YouTubeVideoPlayer(button.context).also {
            player = it
            // The player's view goes above the rows; links its page opens are only logged here.
            it.externalLinkCallback = functions.AdFailedListener { url -> Logging.debug("Social hub video link: $url") }
            list.addView(it.view, 1, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                (button.context.resources.displayMetrics.density * 180).toInt()))
        }
        player.load(ItemView(ItemType.YOUTUBE, item.title, "https://www.youtube.com/watch?v=" + item.youtubeId,
            item.thumbnailUrl, item.created, item.youtubeId))
        player.setPlayWhenReady(true)
    }

    override fun reset() {
        scope?.cancel()
        scope = null
        player?.stop()
        player = null
        items = null
        (button.viewsHandler as ViewsController).removeViews()
        button.setActive(false)
    }

    companion object {
        @JvmField
        val MODE = AnalyticsConstants("social_hub", null)
    }
}
