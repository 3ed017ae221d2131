/*
 * Reports a share of the item's vibe to the SDK's GIF API.
 */
package vibes

import com.qualeren.sdk.MochaSdk

suspend fun registerGifShare(item: SearchEvent) {
    MochaSdk.Gifs.registerGifShare(item.vibe)
}
