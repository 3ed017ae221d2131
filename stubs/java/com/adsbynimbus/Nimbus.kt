// Stand-in for the Nimbus ad SDK's entry object (the ad network is not rebuilt here): it only
// records the keys it was started with and the test-mode flag; no ad is ever requested from a server.
package com.adsbynimbus

import android.content.Context

object Nimbus {
    @JvmStatic
    var testMode: Boolean = false

    @JvmStatic
    var publisherKey: String = ""
        private set

    @JvmStatic
    var apiKey: String = ""
        private set

    @JvmStatic
    fun initialize(context: Context, publisherKey: String, apiKey: String) {
        this.publisherKey = publisherKey
        this.apiKey = apiKey
    }
}
