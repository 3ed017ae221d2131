/*
 * Retrofit service with a single GET on the base URL itself, returning an RxJava Single of JSON
 * Item records; a null limit leaves the query parameter out.
 */
package com.calsara.keyboard.features.mainApp.core.repository

import androidx.annotation.Keep
import retrofit2.http.GET
import retrofit2.http.Query
import io.reactivex.Single
import com.google.gson.annotations.SerializedName

interface NewsApiClient {
    @GET(".")
    fun fetchItems(
        @Query("limit") limit: Int?
    ): Single<List<Item>>

    @Keep
    data class Item(

        @SerializedName("created") val created: String,
        @SerializedName("text") val text: String? = null,
        @SerializedName("image_url") val imageUrl: String? = null,
        @SerializedName("url") val url: String
    )
}
