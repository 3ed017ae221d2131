package hub

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics2.AnalyticsConstants
import app.homefeed.binding.AbcBarListBinding
import app.homefeed.binding.VideoItemBinding
import app.hub.HubStyles
import app.hub.ItemView
import app.hub.PlaceholderAdapter
import app.hub.YoutubeItem
import app.theme.BackgroundStyles
import app.ime.ToolbarController
import app.model.ItemType
import app.videoplayer.YouTubeVideoPlayer
import com.redraw.keyboard.theme.free2017goldkeyboard.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import db.SdkHolder
import log.Logging

/**
 * The social hub's panel in the keyboard's place (mocha_social_hub_content): a row of placeholder
 * cards while the feed loads, then the info card and the feed's items (from the cache while it
 * holds, else from the hub API), or the error bar when it fails. A tap on a video plays it in the
 * YouTube player (mocha_social_hub_playback) over the row; a tap on another card opens its link
 * through the keyboard's link navigator.
 */
class SocialHubPanel(private val button: SocialHubToolbarButton) : ToolbarController {
    private var scope: CoroutineScope? = null

    @JvmField
    var content: AbcBarListBinding? = null

    /** The panel's video player and its card, made on the first tap on a video. */
    @JvmField
    var player: YouTubeVideoPlayer? = null

    private var playback: VideoItemBinding? = null

    override fun getMode(): AnalyticsConstants = MODE

    /** Opens the panel (NavigationStack.push) and loads the feed. */
    override fun dismiss() {
        button.setActive(true)
        val context = button.context
        val content = DataBindingUtil.inflate<AbcBarListBinding>(LayoutInflater.from(context),
            R.layout.mocha_social_hub_content, null, false)
        this.content = content
        content.error.visibility = View.GONE
        content.list.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        val themes = SdkHolder.privateInstance.themesRepository()
        val styles = HubStyles(context, themes, BackgroundStyles(themes))
        content.list.adapter = PlaceholderAdapter(styles)
        button.viewsHandler.setContentView(content.root)
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main).also { this.scope = it }
        scope.launch {
            val feed = try {
                withContext(Dispatchers.IO) { button.repository.fetchItems() }
            } catch (e: Exception) {
                Logging.debug("Social hub feed failed: $e")
                content.list.adapter = null
                content.errorText.setText(R.string.mocha_social_hub_error)
                content.error.visibility = View.VISIBLE
                return@launch
            }
            content.list.adapter = SocialHubFeedAdapter(button.infoItem, feed, styles.placeholder, { play(it) }) { url ->
                button.linkNavigator.openLink(url, false)
            }
        }
    }

    private fun play(item: YoutubeItem) {
        val content = content ?: return
        val player = player ?: YouTubeVideoPlayer(button.context).also {
            player = it
            // The playback card goes over the row; links its page opens are only logged here.
            it.externalLinkCallback = functions.AdFailedListener { url -> Logging.debug("Social hub video link: $url") }
            val playback = DataBindingUtil.inflate<VideoItemBinding>(LayoutInflater.from(button.context),
                R.layout.mocha_social_hub_playback, content.root as ViewGroup, false)
            playback.videoContainer.addView(it.view)
            (content.root as ViewGroup).addView(playback.root)
            this.playback = playback
        }
        playback?.title?.text = item.title
        player.load(ItemView(ItemType.YOUTUBE, item.title, "https://www.youtube.com/watch?v=" + item.youtubeId,
            item.thumbnailUrl, item.created, item.youtubeId))
        player.setPlayWhenReady(true)
    }

    override fun reset() {
        scope?.cancel()
        scope = null
        player?.stop()
        player = null
        playback = null
        content = null
        button.viewsHandler.clearContentView()
        button.setActive(false)
    }

    companion object {
        @JvmField
        val MODE = AnalyticsConstants("social_hub", null)
    }
}
