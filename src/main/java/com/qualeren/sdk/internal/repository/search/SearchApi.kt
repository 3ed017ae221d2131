package com.qualeren.sdk.internal.repository.search

import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Url

/** The online suggestion endpoint (the client config's suggestion URL with the query filled in). */
interface SearchApi {
    @GET
    suspend fun fetch(@Url url: String): ResponseBody
}
