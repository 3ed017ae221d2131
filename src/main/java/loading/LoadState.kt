package loading

/** Where a list screen's load stands. */
enum class LoadState { None, Loading, Loaded }
