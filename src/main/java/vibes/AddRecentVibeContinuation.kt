/*
 * Marks the item's vibe as recent, in the GIF or the vibe history depending on its type.
 */
package vibes

import com.qualeren.sdk.MochaSdk

suspend fun addRecentVibe(item: SearchEvent) {
    if (item.vibe.type.isGif()) {
        MochaSdk.Gifs.addRecentGif(item.vibe.id)
    } else {
        MochaSdk.Vibes.addRecentVibe(item.vibe.id)
    }
}
