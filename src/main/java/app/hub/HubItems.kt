package app.hub

import app.model.ItemType

/** A social hub post with a picture: its text, link and image. */
data class ImageItem(val text: String, val url: String, val imageUrl: String?, val created: String)

/** A social hub video: the YouTube video's id and title and its first thumbnail. */
data class YoutubeItem(val youtubeId: String, val title: String, val thumbnailUrl: String?, val created: String)

/** Any other social hub post: its text and link, and an image if it has one. */
data class TextItem(val type: ItemType, val text: String, val url: String, val imageUrl: String?, val created: String)
