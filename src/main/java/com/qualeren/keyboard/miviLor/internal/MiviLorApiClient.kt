/*
 * Retrofit interface for the social hub feed, together with the JSON models that Gson fills from
 * its response. The whole request path lives in the base URL, so the single endpoint takes no
 * parameters.
 */
package com.qualeren.keyboard.miviLor.internal

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import retrofit2.Response
import retrofit2.http.GET

internal interface MiviLorApiClient {
    /**
     * "." resolves to the base URL itself.
     */
    @GET(".")
    suspend fun fetchItems(): Response<List<Item>>

    /**
     * Gson sets fields by reflection, so the non-null properties can still hold null if the JSON
     * omits them.
     */
    @Keep
    data class Item(
        @SerializedName("type") val type: String,
        @SerializedName("created") val created: String,
        @SerializedName("text") val text: String? = null,
        @SerializedName("image_url") val imageUrl: String? = null,
        @SerializedName("url") val url: String,
        @SerializedName("id") val youtubeId: String? = null,
        @SerializedName("title") val youtubeTitle: String? = null,
        @SerializedName("thumbnails") val youtubeThumbnails: List<YoutubeThumbnail>? = null,
    )

    @Keep
    data class YoutubeThumbnail(
        @SerializedName("url") val url: String
    )
}
