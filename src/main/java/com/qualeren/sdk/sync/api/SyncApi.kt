/*
 * Declares the Retrofit calls the sync code uses: a data object by id, a ref, and a streamed hash
 * list between two points.
 */
package com.qualeren.sdk.sync.api

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming

internal interface SyncApi {

    @GET("objects/{id}")
    fun getDataObject(
        @Path("id") id: String,
    ): Call<ApiDataObjectResponse>

    /**
     * encoded = true puts ref into the path unescaped.
     */
    @GET("refs/{ref}")
    fun getDataRef(
        @Path(value = "ref", encoded = true) ref: String,
    ): Call<ApiDataRefResponse>

    @Streaming
    @GET("next_hash/{from}/{to}")
    fun fetchNextHashes(
        @Path("from") from: String,
        @Path("to") to: String,
        @Query("maxRecords") maxRecords: Int,
    ): Call<ResponseBody>
}
