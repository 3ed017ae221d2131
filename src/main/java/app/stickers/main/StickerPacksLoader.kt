/*
 * Builds a StickerPack for each fetched sticker pack, with one vibe search per pack, and passes
 * the list to the view model's listener.
 */
package app.stickers.main

import com.qualeren.sdk.MochaSdk
import com.qualeren.sdk.Vibe

internal class StickerPacksLoader(private val viewModel: StickerViewModel) {

  suspend fun load() {
    val packs = MochaSdk.Vibes.fetchVibes(Vibe.Type.STICKER)
    val items = packs.map { pack ->
      val vibes = MochaSdk.Vibes.searchVibes(Vibe.Type.STICKER, pack.id)
      StickerPack(
          vibes
              .take(5)
              .mapNotNull { it.firstCreativeUrl },
          vibes.size,
          pack.id,
          pack.name
      ).also { it.status = viewModel.statuses[pack.id] }
    }
    viewModel.listener?.invoke(items)
  }
}
