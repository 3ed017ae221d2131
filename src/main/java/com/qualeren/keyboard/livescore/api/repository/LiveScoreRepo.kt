/*
 * Contract for loading fixture lists as flows, either plain or with competitions attached,
 * selected by a bundle identifier or a debug team id.
 */
package com.qualeren.keyboard.livescore.api.repository

import com.qualeren.keyboard.livescore.api.model.Fixture
import kotlinx.coroutines.flow.Flow

interface LiveScoreRepo {

    suspend fun getFixtures(
        bundleIdentifier: String,
        debugTeamId: String?,
    ): Flow<List<Fixture>>

    suspend fun getFixturesCompetitions(
        bundleIdentifier: String,
        debugTeamId: String?,
    ): Flow<List<Fixture>>
}
