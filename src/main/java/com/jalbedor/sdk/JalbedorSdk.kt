package com.jalbedor.sdk

import android.content.Context
import androidx.annotation.Keep
import com.bumptech.glide.c_2
import com.qualeren.sdk.MochaSdkConfig
import com.qualeren.sdk.internal.repository.search.SearchPanelState
import app.core.SwitchLambda
import fg.InstallVariant
import ads.admob.AdmobConfig
import jh.JsonAdapterFactory
import jj.DispatcherInitializer
import lm.Dispatcher
import pa.JsonSource
import app.ime.Defaults
import sh.SdkModule
import ue.SdkServices

@Keep
object JalbedorSdk {

    private var started: Boolean = false

    private val ioDispatcherDelegate = DispatcherInitializer(SearchPanelState.dispatcherFactory)

    /**
     * The dispatcher is resolved through the delegate on each access instead of being stored in
     * this object.
     */
    val ioDispatcher: Dispatcher
        get() = ioDispatcherDelegate.getValue()

    fun start(context: Context, campaignId: String) {
        start(context, campaignId, null)
    }

    fun start(context: Context, campaignId: String, admobConfig: AdmobConfig?) {
        // Only the first start call does anything. Later calls are ignored even if they pass a
        // different campaign or ad configuration.
        if (started) return
        started = true
        // Every start uses the control install variant.
        val installVariant = InstallVariant.CONTROL
        val config = MochaSdkConfig(campaignId, installVariant, admobConfig)
        c_2.Y(context, config)
        val module = SdkModule(
            SdkServices(
                context,
                JsonAdapterFactory(
                    JsonSource()
                ),
                ioDispatcher
            ),
            null
        )
        // This sets process-wide defaults, so they take effect for all later users of Defaults.
        Defaults.callback = module
        Defaults.defaultAction = SwitchLambda(context, 3)
    }
}
