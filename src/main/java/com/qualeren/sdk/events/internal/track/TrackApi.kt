package com.qualeren.sdk.events.internal.track

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The events intake: pending events are posted as one JSON array of event objects.
 */
interface TrackApi {
    @POST("events")
    fun sendEvents(@Body events: List<@JvmSuppressWildcards Map<String, Any?>>): Call<ResponseBody>
}
