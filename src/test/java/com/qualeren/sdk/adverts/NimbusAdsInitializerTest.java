/*
 * Starts NimbusAdsInitializer through AndroidX Startup's AppInitializer, not the app's own one.
 * initializeComponent runs the initializer's create once and returns its result. The test then
 * checks that this result is the Nimbus singleton, holding the publisher key, API key and test
 * mode set at start.
 */
package com.qualeren.sdk.adverts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.startup.AppInitializer;
import org.robolectric.RuntimeEnvironment;

import com.adsbynimbus.Nimbus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NimbusAdsInitializerTest {
    @Test
    public void startsNimbusWithTheDebugKeysInTestMode() {
        Context context = RuntimeEnvironment.getApplication();
        Object nimbus = AppInitializer.getInstance(context).initializeComponent(NimbusAdsInitializer.class);
        assertSame(Nimbus.INSTANCE, nimbus);
        assertEquals("stand-in-publisher", Nimbus.getPublisherKey());
        assertEquals("stand-in-api-key", Nimbus.getApiKey());
        assertTrue(Nimbus.getTestMode());
    }
}
