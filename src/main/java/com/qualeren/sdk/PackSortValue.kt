package com.qualeren.sdk

import kotlin.random.Random

/**
 * A sort value that looks random but is the same on every run for the same pack id.
 */
internal fun Pack.deterministicRandomSortValue(): Long = Random(id.hashCode()).nextLong()
