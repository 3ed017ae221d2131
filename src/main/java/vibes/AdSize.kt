package vibes

/** A sponsored GIF's media format (parseMediaFormat): its size, image and the ad's id. */
data class AdSize(
    val width: Int,
    val height: Int,
    val imageUrl: String,
    val adId: String,
)
