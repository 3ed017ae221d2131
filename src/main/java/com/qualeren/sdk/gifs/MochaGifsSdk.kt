package com.qualeren.sdk.gifs

import androidx.annotation.Keep

/**
 * SDK for gifs (MochaSdk.Gifs). Only the type is here so far: its calls (categories, search,
 * recents, shares, ads) are not written yet, so their callers stay out of the build.
 */
@Keep
class MochaGifsSdk
