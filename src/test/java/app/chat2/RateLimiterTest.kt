/*
 * Checks RateLimiter.checkLimit over an in-memory database of user messages. Nine messages sent
 * within the last minute still leave it Available, a tenth makes it PerMinute, and a device with
 * no active network gets NoInternet.
 */
package app.chat2

import android.content.Context
import android.net.ConnectivityManager
import androidx.room.Room
import com.jalbedor.garmeria.data.db.GarmeRiaDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import messages.ChatMessage
import messages.MessageSender
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import preferences.LanguagePreferences

/** The chat's limits (10 requests a minute) and the offline state. */
@RunWith(RobolectricTestRunner::class)
class RateLimiterTest {
    private val context = RuntimeEnvironment.getApplication()
    private val database = Room.inMemoryDatabaseBuilder(context, GarmeRiaDatabase::class.java).build()
    private val limiter = RateLimiter(database, context, Dispatchers.IO, LanguagePreferences(context))

    /**
     * Stores one user message timestamped the given number of seconds before now, which the
     * limiter counts as a request.
     */
    private fun sentSecondsAgo(seconds: Int) {
        database.messageDao().insert(ChatMessage(0, "topic", 1, System.currentTimeMillis() - seconds * 1000L, MessageSender.USER, "hi"))
    }

    @Test
    fun eleventhRequestInAMinuteIsRefused() = runBlocking {
        // Nine messages at 50, 45, ... 10 seconds ago; the one at 3 seconds then makes ten inside
        // the minute.
        for (i in 0 until 9) sentSecondsAgo(50 - i * 5)
        assertEquals(AvailabilityResult.Available, limiter.checkLimit())
        sentSecondsAgo(3)
        assertEquals(AvailabilityResult.RequestLimit.PerMinute, limiter.checkLimit())
        database.close()
    }

    @Test
    fun offlineIsReportedBeforeAnyLimit() = runBlocking {
        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null active network info makes the shadowed ConnectivityManager report no connection.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        assertEquals(AvailabilityResult.NoInternet, limiter.checkLimit())
        database.close()
    }
}
