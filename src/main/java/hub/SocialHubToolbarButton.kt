package hub

import android.content.Context
import app.hub.MiviLorInfoItem
import app.ime.LifecycleOwner
import app.ime.Navigator
import app.ime.ToolbarButton
import app.ime.ViewsHandler
import app.keyboard.callbacks.LinkNavigator
import com.redraw.keyboard.theme.free2017goldkeyboard.R
import content.SocialHubContentType

/** The toolbar's social hub button: a tap opens the hub's panel (its feed) in the keyboard's place. */
class SocialHubToolbarButton(
    @JvmField val context: Context,
    @JvmField val lifecycleOwner: LifecycleOwner,
    parts: HubParts,
    @JvmField val navigator: Navigator,
    @JvmField val repository: SocialHubRepository,
    name: String,
    @JvmField val contentTypes: Set<SocialHubContentType>,
    @JvmField val infoItem: MiviLorInfoItem,
) : ToolbarButton() {
    /** Where the panel shows (the keyboard's place) and what opens its cards' links. */
    @JvmField val viewsHandler: ViewsHandler = parts.viewsHandler
    @JvmField val linkNavigator: LinkNavigator = parts.linkNavigator

    init {
        analyticsName = name
        setIcon(R.drawable.mocha_social_hub_icon)
        setLabel(infoItem.titleResource)
    }

    override fun onClick() {
        navigator.push(SocialHubPanel(this))
    }
}
