package com.qualeren.sdk.sync.api

import com.qualeren.sdk.internal.framework.api.response.ApiClientConfig
import retrofit2.Call
import retrofit2.http.GET

/**
 * The SDK's main API: the client config that the refresh sync fetches.
 */
interface MainSyncApi {
    @GET("config")
    fun getClientConfig(): Call<ApiClientConfig>
}
