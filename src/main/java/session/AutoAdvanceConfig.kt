package session

/**
 * How long an activation slide stays before the next one is shown; no delay means no auto-advance.
 */
class AutoAdvanceConfig(@JvmField val delayMillis: Number?)
