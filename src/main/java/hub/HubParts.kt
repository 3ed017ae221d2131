package hub

import app.ime.ViewsHandler
import app.keyboard.callbacks.LinkNavigator

/**
 * What the social hub's provider (HubProvider) hands the hub's button: the keyboard's views handler,
 * where the panel shows, and the link navigator that opens its cards' links.
 */
class HubParts(@JvmField val viewsHandler: ViewsHandler, @JvmField val linkNavigator: LinkNavigator)
