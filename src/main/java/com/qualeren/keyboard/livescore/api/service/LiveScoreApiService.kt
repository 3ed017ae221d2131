/*
 * Declares the scores REST calls as suspending Retrofit functions: the fixtures for an app bundle,
 * the debug fixtures for one team, and the competitions list.
 */
package com.qualeren.keyboard.livescore.api.service

import com.qualeren.keyboard.livescore.api.data.CompetitionsResponse
import com.qualeren.keyboard.livescore.api.data.FixtureResponse
import retrofit2.http.GET
import retrofit2.http.Query

/** The scores REST API (Retrofit), relative to [com.qualeren.keyboard.livescore.api.LiveScoreUrls.restBaseUrl]. */
interface LiveScoreApiService {

    /**
     * The bundle identifier is sent as the bundleId query parameter.
     */
    @GET("fixtures")
    suspend fun getFixtures(@Query("bundleId") bundleIdentifier: String): FixtureResponse

    @GET("fixtures/debug")
    suspend fun getDebugFixtures(@Query("teamId") teamId: Int): FixtureResponse

    @GET("competitions")
    suspend fun getCompetitions(): CompetitionsResponse
}
