package com.qualeren.keyboard.livescore.api.data

import com.qualeren.keyboard.livescore.api.model.Competition

/** Body of the competitions endpoint. */
data class CompetitionsResponse(
    val competitions: List<Competition> = emptyList(),
)
