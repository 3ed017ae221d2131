package com.qualeren.keyboard.framework.kbconfig.internal

/**
 * The activation part of the keyboard config: the slides of the splash screen and how long each
 * one stays before the next is shown (none: no auto-advance).
 */
class KeyboardActivationConfig(
    @JvmField val slides: List<Slide>,
    @JvmField val autoAdvanceDelayMillis: Long?,
) {
    data class Slide(val title: String)
}
