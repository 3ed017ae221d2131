/*
 * Decides whether another AI request may be sent by counting recent user activity in two places:
 * user rows in the messages table and request times kept as a JSON array in preferences.
 * checkLimit reads both sources. pruneOldRequests appends a new time and drops those older than an
 * hour, so callers check first and record afterwards.
 */
package app.chat2

import android.content.Context
import android.os.CancellationSignal
import androidx.core.content.edit
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import com.jalbedor.garmeria.data.db.GarmeRiaDatabase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import messages.MessageQuery
import network.isNetworkAvailable
import org.json.JSONArray
import preferences.LanguagePreferences

class RateLimiter(
    database: GarmeRiaDatabase,
    private val context: Context,
    private val ioDispatcher: CoroutineDispatcher,
    private val localStorage: LanguagePreferences,
) {
    private val messageDao = database.messageDao()

    /**
     * Adds user messages with a timestamp at or after the cut-off to stored request times strictly
     * after it; for example, 1 such message and 1 stored time in the window give 2.
     */
    private suspend fun countUserMessagesSince(timestamp: Long): Int {
        val query = RoomSQLiteQuery.acquire("\n        SELECT COUNT() FROM messages\n        WHERE messages.sender == 'user' AND messages.timestamp >= ?\n        ", 1)
        query.bindLong(1, timestamp)
        val callable = MessageQuery(messageDao, query, 5)
        val localUserMessages = CoroutinesRoom.execute(messageDao.database, false, CancellationSignal(), callable) as Int

        val appNetworkRequestTimes = localStorage.networkRequestTimes()
        val foreignNetworkRequestTimes = appNetworkRequestTimes.count { it > timestamp }

        return localUserMessages + foreignNetworkRequestTimes
    }

    /**
     * Returns NoInternet before touching the database. It then tests the second, minute and hour
     * windows in that order and reports the first one that is full. For example, 3 requests in the
     * last second yield PerSecond even if the minute window is also full. Each window reads its
     * own current time.
     */
    suspend fun checkLimit(): AvailabilityResult {
        return withContext(ioDispatcher) {
            if (!context.isNetworkAvailable) {
                return@withContext AvailabilityResult.NoInternet
            }

            val oneSecond = System.currentTimeMillis() - 1_000L
            val oneSecondCount = countUserMessagesSince(oneSecond)

            if (oneSecondCount >= 2) {
                return@withContext AvailabilityResult.RequestLimit.PerSecond
            }

            val oneMinute = System.currentTimeMillis() - 60_000L
            val oneMinuteCount = countUserMessagesSince(oneMinute)

            if (oneMinuteCount >= 10) {
                return@withContext AvailabilityResult.RequestLimit.PerMinute
            }

            val oneHour = System.currentTimeMillis() - 3_600_000L
            val oneHourCount = countUserMessagesSince(oneHour)

            if (oneHourCount >= 50) {
                return@withContext AvailabilityResult.RequestLimit.PerHour
            }

            return@withContext AvailabilityResult.Available
        }
    }

    /**
     * Age is measured against the current clock, not against timestamp, and the one-hour cut
     * matches the widest window that checkLimit counts. The new time is appended without a
     * duplicate check, and the list is written back as a JSON string.
     */
    fun pruneOldRequests(timestamp: Long) {
        val networkRequestTimes = localStorage.networkRequestTimes().filter {
            System.currentTimeMillis() - it < 3_600_000L
        }

        val newStamps = networkRequestTimes + timestamp

        localStorage.sharedPreferences.edit {
            putString("registered_network_requests", JSONArray(newStamps).toString())
        }
    }
}
