package com.qualeren.sdk

import android.app.Application
import app.MochaApp
import androidx.work.testing.WorkManagerTestInitHelper
import com.redraw.keyboard.theme.free2017goldkeyboard.R
import db.SdkHolder
import fg.InstallVariant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ub.AppInitializer

/**
 * The app's initializer starts the SDK (through JalbedorSdk) with the app's campaign; a second start is refused;
 * afterwards the public accessors read from the registry.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MochaSdkStartTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun startBuildsTheRegistryOnceAndAdvertClicksReachListeners() {
        WorkManagerTestInitHelper.initializeTestWorkManager(context)
        AppInitializer.initialize(context)

        assertEquals(MochaSdk.SDK_ALREADY_INITIALIZED,
            MochaSdk.start(context, MochaSdkConfig("campaign-1", InstallVariant.CONTROL)))
        assertEquals(context.getString(R.string.mocha_sdk_campaign_id), MochaApp.framework.campaignId)

        // Advert clicks told to the app's listener set reach what a screen registered via MochaSdk.Adverts.
        var clicks = 0
        val listener: () -> Unit = { clicks++ }
        MochaSdk.Adverts.adClickedListener.addListener(listener)
        assertSame(SdkHolder.privateInstance.adClickedListenerProvider.get(), MochaSdk.Adverts.adClickedListener)
        SdkHolder.privateInstance.adClickedListenerProvider.get().onAdClicked()
        MochaSdk.Adverts.adClickedListener.removeListener(listener)
        SdkHolder.privateInstance.adClickedListenerProvider.get().onAdClicked()
        assertEquals(1, clicks)
    }
}
