package app.ads

/** Told by a NativeAdContainer about its ads. */
interface AdsContainerCallback
