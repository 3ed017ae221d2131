package com.qualeren.sdk.search.internal

/** How the quick-links adapter lays out its rows: not chosen yet, or as a list. */
enum class QuickLinksLayoutType {
    UNSET,
    LIST,
}
