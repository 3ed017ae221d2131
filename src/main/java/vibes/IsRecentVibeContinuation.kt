/*
 * Reports whether recent content exists; GIF types ignore the type, and all others pass it on.
 */
package vibes

import com.qualeren.sdk.MochaSdk

suspend fun isRecentVibe(model: VibesPresenter): Boolean =
        if (model.vibeType.isGif()) {
            MochaSdk.Gifs.hasRecentGifs()
        } else {
            MochaSdk.Vibes.hasRecentVibes(model.vibeType)
        }
