package com.qualeren.sdk.internal.framework.analytics

import android.app.Application
import android.content.Context
import com.qualeren.sdk.internal.framework.data.AppPreferences
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import storage.MochaDatabase
import java.io.File
import java.util.concurrent.Executors

/**
 * Click and impression counts per uid in mocha.db's analytics table: every click counts, an
 * impression of the same uid counts at most once a minute.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AnalyticsTrackerTest {
    private val context = RuntimeEnvironment.getApplication()
    private val preferences = AppPreferences(Moshi.Builder().build(), context.getSharedPreferences("mocha_preferences", Context.MODE_PRIVATE))
    private val database = MochaDatabase(context, preferences, File(context.noBackupFilesDir, "mocha.db").path).daoProvider.get()

    private fun counts(uid: String): Pair<Int, Int>? = Executors.newSingleThreadExecutor().submit<Pair<Int, Int>?> {
        database.getDatabase().analyticsDao().findByUid(uid).firstOrNull()?.let { it.clicks to it.impressions }
    }.get()

    /** The tracker records on background coroutines; waits until the row shows what is expected. */
    private fun awaitCounts(uid: String, expected: Pair<Int, Int>) {
        val deadline = System.currentTimeMillis() + 10_000
        while (counts(uid) != expected && System.currentTimeMillis() < deadline) Thread.sleep(50)
        assertEquals(expected, counts(uid))
    }

    @Test
    fun clicksAllCountImpressionsAtMostOnceAMinute() {
        val tracker = AnalyticsTracker(database)
        tracker.trackClick("brand", "brand-pizzaroma")
        awaitCounts("brand-pizzaroma", 1 to 0)
        tracker.trackClick("brand", "brand-pizzaroma")
        awaitCounts("brand-pizzaroma", 2 to 0)

        tracker.trackImpression("brand", "brand-pizzaroma")
        awaitCounts("brand-pizzaroma", 2 to 1)
        // A second impression within the minute is not counted.
        tracker.trackImpression("brand", "brand-pizzaroma")
        Thread.sleep(300)
        assertEquals(2 to 1, counts("brand-pizzaroma"))
    }
}
