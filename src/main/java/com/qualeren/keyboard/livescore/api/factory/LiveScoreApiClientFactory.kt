/*
 * Turns the injected interceptors and converter into a Retrofit implementation of
 * LiveScoreApiService. It reads LiveScoreUrls.restBaseUrl on each create call, so a URL set before
 * that call takes effect.
 */
package com.qualeren.keyboard.livescore.api.factory

import com.qualeren.keyboard.livescore.api.LiveScoreUrls
import com.qualeren.keyboard.livescore.api.service.LiveScoreApiService
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the scores REST client: requests fail fast without a network (the no-network
 * interceptor), are logged, and bodies are read with Gson.
 */
class LiveScoreApiClientFactory(
    private val noNetworkInterceptor: Interceptor,
    private val loggingInterceptor: HttpLoggingInterceptor,
    private val gsonConverterFactory: GsonConverterFactory,
) {
    fun create(): LiveScoreApiService {
        // Interceptors run in the order added, so the no-network one sees each request before the
        // logger does. Connecting and reading each give up after 10 seconds.
        val client = OkHttpClient.Builder()
            .addInterceptor(noNetworkInterceptor)
            .addInterceptor(loggingInterceptor)
            .connectTimeout(10L, TimeUnit.SECONDS)
            .readTimeout(10L, TimeUnit.SECONDS)
            .build()
        // Retrofit rejects a base URL whose path does not end in "/", so the URL setting must keep
        // its trailing slash.
        return Retrofit.Builder()
            .baseUrl(LiveScoreUrls.restBaseUrl)
            .client(client)
            .addConverterFactory(gsonConverterFactory)
            .build()
            .create(LiveScoreApiService::class.java)
    }
}
