package com.qualeren.sdk

/** The vibes a search on the vibes channel found (its results that are vibes, in their order). */
typealias Vibes = List<Vibe>
