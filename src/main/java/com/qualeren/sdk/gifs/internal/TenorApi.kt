/*
 * Maps Tenor's v2 endpoints to suspending Retrofit calls. Each call sends the API key as the key
 * query parameter, and search, featured and posts all return the same search response type.
 */
package com.qualeren.sdk.gifs.internal

import retrofit2.http.GET
import retrofit2.http.Query

/** Tenor's GIF API (v2), built by ServiceProvider kind 0; MochaGifsSdk calls it. */
internal interface TenorApi {
    @GET("v2/search")
    suspend fun search(
        @Query("q") query: String,
        @Query("key") key: String,
        @Query("limit") limit: Int,
        @Query("media_filter") mediaFilter: String,
    ): ApiTenorSearchResponse

    @GET("v2/featured")
    suspend fun featured(
        @Query("key") key: String,
        @Query("limit") limit: Int,
        @Query("media_filter") mediaFilter: String,
    ): ApiTenorSearchResponse

    /**
     * ids is a single comma-separated string of GIF ids.
     */
    @GET("v2/posts")
    suspend fun posts(
        @Query("ids") ids: String,
        @Query("key") key: String,
        @Query("media_filter") mediaFilter: String,
    ): ApiTenorSearchResponse

    @GET("v2/categories")
    suspend fun categories(@Query("key") key: String): ApiTenorCategoriesResponse

    /**
     * Retrofit omits a null q, so a share can be registered without a search term.
     */
    @GET("v2/registershare")
    suspend fun registerShare(@Query("id") id: String, @Query("key") key: String, @Query("q") query: String?)
}
