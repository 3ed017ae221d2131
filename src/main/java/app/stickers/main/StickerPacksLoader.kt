package app.stickers.main

import com.qualeren.sdk.MochaSdk
import com.qualeren.sdk.Vibe

internal class StickerPacksLoader(private val viewModel: StickersViewModel) {

  /**
   * Runs one search per pack, so a list of N packs makes N + 1 SDK calls.
   */
  suspend fun load() {
    val packs = MochaSdk.Vibes.fetchVibes(Vibe.Type.STICKER)
    val items = packs.map { pack ->
      val vibes = MochaSdk.Vibes.searchVibes(Vibe.Type.STICKER, pack.id)
      StickerPackItem(
          kind = pack.id,
          title = pack.name,
          urls = vibes
              .take(5)
              .mapNotNull { it.firstCreativeUrl },
          size = vibes.size,
          status = viewModel.statuses[pack.id]
      )
    }
    viewModel.listener?.invoke(items)
  }
}
