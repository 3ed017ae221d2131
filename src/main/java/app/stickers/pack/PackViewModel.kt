/*
 * Turns a pack key into PackDetails: a null key or a null fetched pack gives null, otherwise the
 * name, the id and the first creative URL of every sticker found.
 */
package app.stickers.pack

import androidx.lifecycle.ViewModel
import com.qualeren.sdk.MochaSdk
import com.qualeren.sdk.Vibe
import javax.inject.Inject

internal class PackViewModel @Inject internal constructor() : ViewModel() {

  suspend fun loadPack(key: String?): PackDetails? {
    val stickerPack = key?.let {
      MochaSdk.Vibes.fetchPack(Vibe.Type.STICKER, it)
    } ?: return null

    return PackDetails(
        title = stickerPack.name,
        kind = stickerPack.id,
        urls = MochaSdk.Vibes.searchVibes(Vibe.Type.STICKER, key)
            .mapNotNull { it.firstCreativeUrl }
    )
  }
}
