package com.qualeren.keyboard.livescore.api.model

import com.qualeren.keyboard.livescore.api.data.LiveMatchDTO
import com.qualeren.keyboard.livescore.api.data.MatchTypeDTO

/** A socket message as the presenter uses it: its type and the match it carries, if any. */
data class LiveMatchModel(
    val type: MatchTypeDTO?,
    val match: Fixture?,
) {
    companion object {
        fun fromDTO(dto: LiveMatchDTO): LiveMatchModel = LiveMatchModel(dto.type, dto.match)
    }
}
