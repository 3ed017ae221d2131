package mivilor.cache

/** One cached social hub item: a row of mivilor.db's `items` table. */
data class ItemEntity(
    val id: Long,
    val itemType: String,
    val created: String,
    val text: String?,
    val imageUrl: String?,
    val url: String,
    val youtubeId: String?,
    val youtubeTitle: String?,
    val youtubeThumbnails: List<String>?,
)
