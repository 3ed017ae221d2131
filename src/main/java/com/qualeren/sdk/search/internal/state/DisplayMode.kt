package com.qualeren.sdk.search.internal.state

/** Where the widget's extra content (ads or quick links) is shown: nowhere, or below the results. */
enum class DisplayMode {
    NONE,
    BOTTOM,
}
