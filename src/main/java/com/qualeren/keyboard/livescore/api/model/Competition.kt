package com.qualeren.keyboard.livescore.api.model

/** A competition (league or cup) that fixtures name by [id]. */
data class Competition(
    val id: Int = 0,
    val name: String? = null,
)
