/*
 * Models a vibe search result: a GIF, sticker or wallpaper with optional creatives, an internal
 * score and a rank, plus two values computed lazily on first read.
 */
package com.qualeren.sdk

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
data class Vibe(
    val id: String,
    val type: Type,
    val createdAt: Long,
    val name: String?,
    val thumbnail: String?,
    val featured: Boolean?,
    val creatives: List<Creative>?,
    @JvmField internal val score: Double,
    val rank: Int
) : SearchResult {

    /**
     * generateAdapter = true makes Moshi generate the JSON adapter for this class.
     */
    @Keep
    @JsonClass(generateAdapter = true)
    data class Creative(
        val url: String,
        val type: String,
        val width: Int,
        val height: Int
    )

    @Keep
    enum class Type {
        GIF, STICKER, WALLPAPER;

        fun isGif() = this == GIF

        /**
         * Each constant prints as its lowercase string constant, e.g. GIF as "gif", not as its
         * enum name.
         */
        override fun toString() = when (this) {
            GIF -> TYPE_GIF
            STICKER -> TYPE_STICKER
            WALLPAPER -> TYPE_WALLPAPER
        }

        companion object
    }

    /**
     * Built once, on first read, by FeaturedImageUrlLambda over this vibe, then cached.
     */
    val firstCreativeUrl by lazy(FeaturedImageUrlLambda(this))

    /**
     * Built once, on first read, by VibeIdFirstSegmentLambda over this vibe.
     */
    val analyticsID by lazy(VibeIdFirstSegmentLambda(this))

    /**
     * Prints only type and name, leaving out id, creatives, score and rank.
     */
    override fun toString(): String {
        return "Vibe(type=$type, name=$name)"
    }

    companion object {
        const val TYPE_GIF = "gif"
        const val TYPE_STICKER = "sticker"
        const val TYPE_WALLPAPER = "wallpaper"
        const val FEATURED_IMAGE = "featured_image"
    }
}
