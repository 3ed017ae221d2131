package com.calsara.keyboard.features.mainApp.core.repository

import androidx.annotation.Keep
import retrofit2.http.GET
import retrofit2.http.Query
import ji.Single
import tb.JsonName

interface NewsApiClient {
    /**
     * "." requests the base URL itself, and Retrofit leaves out the limit query parameter when it
     * is null.
     */
    @GET(".")
    fun fetchItems(
        @Query("limit") limit: Int?
    ): Single<List<Item>>

    @Keep
    data class Item(

        @JsonName("created") val created: String,
        @JsonName("text") val text: String? = null,
        @JsonName("image_url") val imageUrl: String? = null,
        @JsonName("url") val url: String
    )
}
