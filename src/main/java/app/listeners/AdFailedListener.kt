package app.listeners

import vibes.SearchEvent

/** What a vibes list hands a tapped vibe (a media item or a sponsored one) to. */
typealias AdFailedListener = (SearchEvent) -> Unit
