package typing

/** What the keyboard tells its typing session of a key: a character typed. */
enum class TypingEvents {
    CHARACTER
}
