/*
 * Loads fixtures from the API service on the IO dispatcher, choosing a debug or regular endpoint,
 * and can merge them with the competition list so each fixture carries its competition before
 * duplicates by id are dropped.
 */
package com.qualeren.keyboard.livescore.api.repository

import com.qualeren.keyboard.livescore.api.model.Fixture
import com.qualeren.keyboard.livescore.api.service.LiveScoreApiService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class LiveScoreRepository(
    private val apiClient: LiveScoreApiService,
) : LiveScoreRepo {

    override suspend fun getFixtures(bundleIdentifier: String, debugTeamId: String?) =
        flow {
            // A numeric debug team id switches to the debug fixtures endpoint
            val debugId = debugTeamId?.toIntOrNull()
            // A value such as "12" selects the debug endpoint, while null or non-numeric text such
            // as "abc" falls back to the bundle lookup.
            val fixtureResp = if (debugId != null) {
                apiClient.getDebugFixtures(debugId)
            } else {
                apiClient.getFixtures(bundleIdentifier)
            }
            return@flow emit(fixtureResp.teamFixtures)
        }.flowOn(Dispatchers.IO)


    override suspend fun getFixturesCompetitions(bundleIdentifier: String, debugTeamId: String?) =
        combine(
            getFixtures(bundleIdentifier, debugTeamId),
            flow {
                return@flow emit(apiClient.getCompetitions().competitions)
            },
        ) { fixtures, competitions ->
            // Attach each fixture's competition, then keep one fixture per id
            val combinedList = mutableListOf<Fixture>()
            for (fixture in fixtures) {
                // Sets the competition on the fixture object itself, and it stays null when no
                // competition id matches.
                fixture.competition = competitions.find { it.id == fixture.competitionId }
                combinedList.add(fixture)
            }
            // Keeps the first fixture for each id, in the original order.
            combinedList.distinctBy { it.id }
        }.flowOn(Dispatchers.IO)
}
