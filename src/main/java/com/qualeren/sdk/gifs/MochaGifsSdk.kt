package com.qualeren.sdk.gifs

import android.content.Context
import androidx.annotation.Keep
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import com.qualeren.sdk.Vibe
import com.qualeren.sdk.gifs.internal.TenorAdLoader
import com.qualeren.sdk.gifs.internal.TenorApi

/**
 * SDK for gifs (MochaSdk.Gifs): categories, search, preview and share registration through Tenor's
 * API ([TenorApi], keyed with [apiKey]); the recent GIF ids are kept in the "mocha_gifs" preferences.
 * A search's sponsored GIF (getAd) is a custom-format ad of the ad network ([adLoader]).
 */
@Keep
class MochaGifsSdk internal constructor(
    context: Context,
    private val tenorApi: TenorApi,
    private val apiKey: String,
) {
    private val recents = context.getSharedPreferences("mocha_gifs", Context.MODE_PRIVATE)

    internal val adLoader = TenorAdLoader(context)

    /** The sponsored GIF for [query], or the failure of its load. */
    suspend fun getAd(query: String): Result<NativeCustomFormatAd> = SearchAdCoroutine(this, query).search()

    /** Tenor's GIF categories, each as a GIF vibe: id = the category's search term, name, thumbnail = image. */
    suspend fun getCategories(): List<Vibe> = tenorApi.categories(apiKey).tags.mapIndexed { i, tag ->
        Vibe(tag.searchTerm, Vibe.Type.GIF, 0, tag.name, tag.image, false, listOf(Vibe.Creative(tag.image, "image/gif", 0, 0)), 0.0, i)
    }

    /** The GIFs Tenor finds for [query]; items without a "gif" and a "nanogif" format are skipped. */
    suspend fun searchGifs(query: String): List<Vibe> =
        tenorApi.search(query, apiKey, LIMIT, MEDIA_FILTER).results.orEmpty().mapNotNull { it.toVibe(query) }

    /** Tenor's featured GIFs, shown before a search. */
    suspend fun getContentPreviewGifs(): List<Vibe> =
        tenorApi.featured(apiKey, LIMIT, MEDIA_FILTER).results.orEmpty().mapNotNull { it.toVibe(FEATURED) }

    fun hasRecentGifs(): Boolean = recentGifIds().isNotEmpty()

    /** Puts [id] first in the recent GIF ids (once). */
    fun addRecentGif(id: String) {
        val ids = (listOf(id) + recentGifIds().filter { it != id }).take(LIMIT)
        recents.edit().putString(KEY_RECENTS, ids.joinToString(",")).apply()
    }

    /** The recent GIFs, latest first: Tenor's posts for the recent ids (not asked when there are none). */
    suspend fun getRecentGifs(): List<Vibe> {
        val ids = recentGifIds().ifEmpty { return emptyList() }
        return tenorApi.posts(ids.take(LIMIT).joinToString(","), apiKey, MEDIA_FILTER).results.orEmpty().mapNotNull { it.toVibe(RECENT) }
    }

    private fun recentGifIds(): List<String> = recents.getString(KEY_RECENTS, null)?.split(",")?.filter { it.isNotEmpty() }.orEmpty()

    /** Tells Tenor that [vibe] was shared (for its ranking). */
    suspend fun registerGifShare(vibe: Vibe) {
        tenorApi.registerShare(vibe.id, apiKey, vibe.name)
    }

    private companion object {
        const val LIMIT = 30
        const val MEDIA_FILTER = "gif,nanogif"
        const val FEATURED = "featured"
        const val RECENT = "recent"
        const val KEY_RECENTS = "recent_gifs"
    }
}
