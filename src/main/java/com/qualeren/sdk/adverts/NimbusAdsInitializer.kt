package com.qualeren.sdk.adverts

import android.app.Activity
import android.app.Application
import android.content.Context
import androidx.startup.Initializer
import b3.l0_2
import com.bumptech.glide.manager.t_2
import com.redraw.keyboard.theme.free2017goldkeyboard.R
import g7.b0_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import lm.g0_2
import java.lang.ref.WeakReference

/**
 * Startup initializer with no dependencies; it sets up the ad network from resource keys.
 */
internal class NimbusAdsInitializer : Initializer<Any> {
  override fun dependencies(): MutableList<Class<out Initializer<*>>> = mutableListOf()

  override fun create(context: Context): Any {
    val ctx = context.resources
    // The debug flag picks the debug or release key pair and is passed along as the third
    // argument.
    val isDebug = ctx.getBoolean(R.bool.mocha_platform_debug)
    val keys =
        if (isDebug) {
          val publisherKey = ctx.getString(R.string.mocha_nimbus_sdk_debug_publisher_key)
          val apiKey = ctx.getString(R.string.mocha_nimbus_sdk_debug_api_key)
          t_2(publisherKey, apiKey, true)
        } else {
          val publisherKey = ctx.getString(R.string.mocha_nimbus_sdk_publisher_key)
          val apiKey = ctx.getString(R.string.mocha_nimbus_sdk_api_key)
          t_2(publisherKey, apiKey, false)
        }

    // Ads are only enabled when both keys are populated
    if ((keys.e as String).isNotEmpty() && (keys.c as String).isNotEmpty()) {
      val publisherKey = keys.e as String
      val apiKey = keys.c as String
      val scope = y2.b_2.a
      // The application context is stored so the activity reference below does not hold the app.
      y2.h_2.a = context.applicationContext as Application
      y2.e_2.d = apiKey
      y2.e_2.e = publisherKey
      y2.h_2.a().registerActivityLifecycleCallbacks(y2.e_2.b)
      if (context is Activity) {
        // Held weakly so an activity passed as context can still be garbage collected.
        y2.e_2.f = WeakReference(context)
      }
      scope.launch(block = y2.f_2(null) as suspend CoroutineScope.() -> Unit)
      scope.launch(g0_2.b, block = y2.g_2(null) as suspend CoroutineScope.() -> Unit)

      x2.a_2.b = keys.d
      if (isDebug) {
        // Extra debug-only component, added only for debug builds.
        y2.c_2.a.add(b0_2())
      }

      l0_2.i = true
    }
    return x2.a_2.a
  }
}
