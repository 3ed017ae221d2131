/*
 * Checks MochaSdk.getLogoForDomain once the app's initializer has started the SDK with a test
 * WorkManager. The size goes into the URL twice, as h_ and w_, with the quality as q_ and the
 * domain as the file name. The values 1025 and 0 sit just past the allowed ranges, and each
 * exception message names the refused value.
 */
package com.qualeren.sdk

import android.app.Application
import android.os.Looper
import androidx.work.testing.WorkManagerTestInitHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ub.AppInitializer

/**
 * MochaSdk.getLogoForDomain after the app's start: a domain's square logo URL at the asked size
 * and quality (48 and 10 unless given); a size outside 1..1024 or a quality outside 1..100 is refused.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LogoForDomainTest {
    @Test
    fun logoUrlOfADomainAndItsLimits() {
        val context = RuntimeEnvironment.getApplication()
        WorkManagerTestInitHelper.initializeTestWorkManager(context)
        AppInitializer.initialize(context)
        // Runs what the start posted to the main looper before the SDK is read.
        shadowOf(Looper.getMainLooper()).idle()

        // Size 64 fills both h_64 and w_64; quality 80 becomes q_80.
        assertEquals("https://assets.mocha.global/mobicast/image/upload/c_pad,h_64,w_64,q_80/logosqr/travelnest.png",
            MochaSdk.getLogoForDomain("travelnest", 64, 80))
        assertEquals("https://assets.mocha.global/mobicast/image/upload/c_pad,h_48,w_48,q_10/logosqr/travelnest.png",
            MochaSdk.getLogoForDomain("travelnest"))
        assertEquals("Invalid dimension: 1025", assertThrows(MochaSdkException::class.java) { MochaSdk.getLogoForDomain("travelnest", 1025, 80) }.message)
        assertEquals("Invalid quality: 0", assertThrows(MochaSdkException::class.java) { MochaSdk.getLogoForDomain("travelnest", 64, 0) }.message)
    }
}
