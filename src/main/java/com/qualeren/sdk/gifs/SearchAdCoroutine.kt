package com.qualeren.sdk.gifs

import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import logging.Logging

class SearchAdCoroutine(
  private val sdk: MochaGifsSdk,
  private val query: String,
) {
  /**
   * Any exception from the ad loader is captured in the Result rather than thrown to the caller.
   */
  suspend fun search(): Result<NativeCustomFormatAd> {
    return runCatching {
      sdk.adLoader.load(query)
    }.onSuccess {
      Logging.logger.debug()
    }.onFailure {
      Logging.logger.error()
    }
  }

}
