package vibes

import com.qualeren.sdk.MochaSdk

/**
 * GIFs check for any recent GIFs at all, while other vibes check only within their own type.
 */
private suspend fun isRecentVibe(model: VibesModel): Boolean =
        if (model.type.isGif) {
            MochaSdk.Gifs().hasRecentGifs()
        } else {
            MochaSdk.Vibes().hasRecentVibes(model.type)
        }
