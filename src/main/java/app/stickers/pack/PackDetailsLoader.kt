/*
 * Loads the pack named by the fragment's "sticker_pack_key" argument, tracks a screen view keyed
 * by the pack id, then fills the title and grid; a null pack changes nothing.
 */
package app.stickers.pack

import app.analytics2.AnalyticsConstants
import app.events.AnalyticsEvents

internal class PackDetailsLoader(private val fragment: PackFragment) {

  suspend fun load() {
    fragment.viewModel.loadPack(fragment.arguments?.getString("sticker_pack_key"))?.let { details ->
      fragment.analytics.track(AnalyticsEvents.forScreen(AnalyticsConstants.APP_STICKER_PACK, details.kind), false)

      fragment.binding?.apply {
        title.text = details.title
        list.adapter = StickerAdapter(fragment.requireContext(), details.urls)
      }
    }
  }
}
