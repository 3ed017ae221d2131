package com.qualeren.sdk.search.internal.state

/** Which ad view the widget shows: the direct (Nimbus) one, the network (AdMob) one, or neither. */
data class AdVisibility(
    @JvmField val showDirectAd: Boolean,
    @JvmField val showNetworkAd: Boolean,
)
