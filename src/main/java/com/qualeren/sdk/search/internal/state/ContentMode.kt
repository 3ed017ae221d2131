package com.qualeren.sdk.search.internal.state

/** Which extra content the widget shows: none, a Nimbus (direct) ad, an AdMob (network) ad or quick links. */
enum class ContentMode {
    NONE,
    NIMBUS,
    ADMOB,
    QUICK_LINKS,
}
