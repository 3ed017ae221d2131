/*
 * Androidx Startup initializer that reads a boolean resource to choose debug or release Nimbus
 * keys. It initializes the Nimbus SDK only when both the publisher key and the API key are
 * non-empty. It declares no dependencies and returns the Nimbus object whether or not
 * initialization happened.
 */
package com.qualeren.sdk.adverts

import android.content.Context
import androidx.startup.Initializer
import com.adsbynimbus.Nimbus
import com.redraw.keyboard.theme.free2017goldkeyboard.R

internal class NimbusAdsInitializer : Initializer<Any> {
  override fun dependencies(): MutableList<Class<out Initializer<*>>> = mutableListOf()

  override fun create(context: Context): Any {
    val ctx = context.resources
    val isDebug = ctx.getBoolean(R.bool.mocha_platform_debug)
    // The third value of the Triple is the test-mode flag, which is true only for the debug keys.
    val keys =
        if (isDebug) {
          val publisherKey = ctx.getString(R.string.mocha_nimbus_sdk_debug_publisher_key)
          val apiKey = ctx.getString(R.string.mocha_nimbus_sdk_debug_api_key)
          Triple(publisherKey, apiKey, true)
        } else {
          val publisherKey = ctx.getString(R.string.mocha_nimbus_sdk_publisher_key)
          val apiKey = ctx.getString(R.string.mocha_nimbus_sdk_api_key)
          Triple(publisherKey, apiKey, false)
        }

    // Ads are only enabled when both keys are populated
    if (keys.first.isNotEmpty() && keys.second.isNotEmpty()) {
      val publisherKey = keys.first
      val apiKey = keys.second
      Nimbus.initialize(context, publisherKey, apiKey)
      Nimbus.testMode = keys.third
    }
    return Nimbus
  }
}
