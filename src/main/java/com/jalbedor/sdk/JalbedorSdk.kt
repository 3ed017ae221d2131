/*
 * Starts the SDK once per process. The first start call starts MochaSdk with the campaign id, the
 * CONTROL install variant and an optional AdMob config. It then builds an SdkModule over the
 * context, a Moshi instance and the IO dispatcher, and stores that module and a default action in
 * Defaults. Later calls return immediately.
 */
package com.jalbedor.sdk

import android.content.Context
import androidx.annotation.Keep
import com.qualeren.sdk.MochaSdk
import com.qualeren.sdk.MochaSdkConfig
import app.core.SwitchLambda
import fg.InstallVariant
import ads.admob.AdmobConfig
import com.squareup.moshi.Moshi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import app.ime.Defaults
import sh.SdkModule
import ue.SdkServices

@Keep
object JalbedorSdk {

    /**
     * Set before any setup work, so a repeated call returns even if the earlier setup threw.
     */
    private var started: Boolean = false

    /**
     * Dispatchers.IO is read lazily, on first access to ioDispatcher.
     */
    private val ioDispatcherDelegate = lazy { Dispatchers.IO }

    val ioDispatcher: CoroutineDispatcher
        get() = ioDispatcherDelegate.value

    /**
     * Same as the three-argument start, with no AdMob config.
     */
    fun start(context: Context, campaignId: String) {
        start(context, campaignId, null)
    }

    fun start(context: Context, campaignId: String, admobConfig: AdmobConfig?) {
        if (started) return
        started = true
        val installVariant = InstallVariant.CONTROL
        val config = MochaSdkConfig(campaignId, installVariant, admobConfig)
        MochaSdk.start(context, config)
        val module = SdkModule(
            SdkServices(
                context,
                Moshi.Builder().build(),
                ioDispatcher
            ),
            null
        )
        // The module is stored globally only after MochaSdk.start has returned.
        Defaults.callback = module
        Defaults.defaultAction = SwitchLambda(context, 3)
    }
}
