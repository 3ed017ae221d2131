package com.qualeren.keyboard.framework.analytics.internal

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.testing.WorkManagerTestInitHelper
import app.analytics2.AnalyticsEvent
import app.core.AnalyticsTracker
import db.SdkHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.server.StubServer
import ub.AppInitializer

/**
 * The app's start registers the app-lifecycle analytics observer on the process lifecycle: the app
 * going to the background and coming back to the foreground reach the app's analytics.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppLifecycleEventsTest {
    private val context = RuntimeEnvironment.getApplication()
    private val events = mutableListOf<String>()
    private val listener = object : app.analytics2.AnalyticsTracker {
        override fun trackEvent(event: AnalyticsEvent) {
            events += event.eventName
        }
        override fun setUserProperty(name: String, value: String) = Unit
        override fun trackError(throwable: Throwable) = Unit
    }

    @Before
    fun setUp() {
        StubServer.start(8910)
        WorkManagerTestInitHelper.initializeTestWorkManager(context)
        AppInitializer.initialize(context)
        (SdkHolder.privateInstance.analytics() as AnalyticsTracker).addListener(listener)
    }

    @After
    fun tearDown() {
        (SdkHolder.privateInstance.analytics() as AnalyticsTracker).listeners.remove(listener)
        StubServer.stop()
    }

    @Test
    fun theAppGoingToTheBackgroundAndBackIsTracked() {
        val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        process.currentState = Lifecycle.State.RESUMED
        process.currentState = Lifecycle.State.CREATED
        process.currentState = Lifecycle.State.RESUMED
        assertEquals(listOf("our_app_background", "our_app_foreground"), events.filter { it.startsWith("our_app_") }.takeLast(2))
    }
}
