package com.qualeren.sdk

import android.app.Application
import app.MochaApp
import db.SdkHolder
import fg.InstallVariant
import ie.DependenciesComponent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * MochaSdk.start builds the SDK registry in order; afterwards the public accessors read from it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MochaSdkStartTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun startBuildsTheRegistryOnceAndAdvertClicksReachListeners() {
        // What the app's initializer sets before the SDK starts.
        SdkHolder.privateInstance = DependenciesComponent(context)

        assertEquals(MochaSdk.SDK_STARTED, MochaSdk.start(context, MochaSdkConfig("campaign-1", InstallVariant.CONTROL)))
        assertEquals(MochaSdk.SDK_ALREADY_INITIALIZED,
            MochaSdk.start(context, MochaSdkConfig("campaign-1", InstallVariant.CONTROL)))
        assertEquals("campaign-1", MochaApp.framework.campaignId)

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
