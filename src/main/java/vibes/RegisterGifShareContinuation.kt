package vibes

import com.qualeren.sdk.MochaSdk

private suspend fun registerGifShare(item: VibeItem) {
    // Records that the wrapped vibe of this item was shared as a GIF.
    MochaSdk.Gifs().registerGifShare(item.vibe)
}
