package com.qualeren.sdk.search

import android.app.Application
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Looper
import androidx.core.content.ContextCompat
import androidx.work.testing.WorkManagerTestInitHelper
import app.MochaApp
import com.qualeren.sdk.search.internal.theme.SearchTheme
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ub.AppInitializer

/**
 * The keyboard's night-mode broadcast (com.qualeren.sdk.search.UI_MODE_NIGHT, STATE 32 / 16)
 * reaches the SearchStateReceiver that the SDK's start registers, and the widget's theme follows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchDarkModeTest {
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        WorkManagerTestInitHelper.initializeTestWorkManager(context)
        AppInitializer.initialize(context)
        shadowOf(Looper.getMainLooper()).idle()
        // Robolectric drops the receivers of earlier tests, while the SDK starts once per JVM: when
        // an earlier test started it, register its receiver again as MochaSdk.start does.
        if (shadowOf(context).registeredReceivers.none { it.broadcastReceiver is SearchStateReceiver }) {
            ContextCompat.registerReceiver(
                MochaApp.sdk.context,
                SearchStateReceiver(),
                IntentFilter("com.qualeren.sdk.search.UI_MODE_NIGHT"),
                ContextCompat.RECEIVER_NOT_EXPORTED
            )
        }
    }

    private fun sendNightMode(state: Int) {
        // The SDK lives once per JVM: its receiver is registered on the context it started with.
        val sdkContext = MochaApp.sdk.context
        sdkContext.sendBroadcast(
            Intent("com.qualeren.sdk.search.UI_MODE_NIGHT").setPackage(sdkContext.packageName).putExtra("STATE", state)
        )
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun nightModeTurnsTheSearchTextWhiteAndDayModeTurnsItOff() {
        val preferences = MochaApp.framework.preferences
        val theme = SearchTheme(null, preferences, context)

        sendNightMode(32)
        assertEquals(true, preferences.darkMode.get())
        assertEquals(Color.WHITE, theme.resolveTextColor())

        // Any other state is ignored.
        sendNightMode(0)
        assertEquals(true, preferences.darkMode.get())

        sendNightMode(16)
        assertEquals(false, preferences.darkMode.get())
    }
}
