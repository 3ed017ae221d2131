package livescore

/** Where the fixtures load stands: none yet (or done), loading, or failed. */
enum class LiveScoreLoadState {
    None,
    Loading,
    Failed,
}
