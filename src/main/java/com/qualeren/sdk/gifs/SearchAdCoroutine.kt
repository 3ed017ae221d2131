/*
 * Loads a custom-format ad for the stored query through the SDK's ad loader, and turns any thrown
 * exception into a failed Result instead of letting it propagate.
 */
package com.qualeren.sdk.gifs

import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import logging.Logger2

class SearchAdCoroutine(
  private val sdk: MochaGifsSdk,
  private val query: String,
) {
  suspend fun search(): Result<NativeCustomFormatAd> {
    return runCatching {
      sdk.adLoader.loadAd(query)
    }.onSuccess {
      Logger2.debug()
    }.onFailure {
      Logger2.error()
    }
  }

}
