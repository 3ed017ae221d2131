package com.qualeren.keyboard.livescore.api.data

import com.qualeren.keyboard.livescore.api.model.Fixture

/** Body of the fixtures endpoints: the fixtures of the app's team. */
data class FixtureResponse(
    val teamFixtures: List<Fixture> = emptyList(),
)
