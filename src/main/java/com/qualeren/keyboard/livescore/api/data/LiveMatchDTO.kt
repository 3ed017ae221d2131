package com.qualeren.keyboard.livescore.api.data

import com.qualeren.keyboard.livescore.api.model.Fixture

/** A message received on the scores socket, as JSON: {"type": ..., "match": {...}}. */
data class LiveMatchDTO(
    val type: MatchTypeDTO? = null,
    val match: Fixture? = null,
)
