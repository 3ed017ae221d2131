package com.qualeren.sdk.events

import android.content.Context
import android.os.Looper
import androidx.annotation.Keep
import background.Background
import com.qualeren.sdk.events.internal.data.EventEntity
import com.qualeren.sdk.events.internal.data.EventStatus
import com.qualeren.sdk.events.internal.data.EventsConfigProvider
import com.qualeren.sdk.events.internal.data.EventsDatabaseProvider
import com.qualeren.sdk.events.internal.track.TrackApi
import com.qualeren.sdk.internal.framework.data.AppPreferences
import com.qualeren.sdk.internal.framework.data.ClientConfigLoader
import com.qualeren.sdk.internal.framework.workers.WorkManagerProvider
import java.util.Collections
import javax.inject.Provider

/**
 * The SDK's events: tracked events are stored in events.db and uploaded to the events intake.
 * Whether an event is kept follows the client config's events settings (enabled, disallowed) and
 * the types opted out of at start. The store and upload are blocking, so they run off the main
 * thread.
 */
@Keep
class MochaEventsSdk internal constructor(
    private val context: Context,
    private val preferences: AppPreferences,
    private val clientConfigLoader: ClientConfigLoader,
    private val databaseProvider: EventsDatabaseProvider,
    private val eventsConfigProvider: EventsConfigProvider,
    private val workManagerProvider: WorkManagerProvider,
    private val trackApiProvider: Provider<TrackApi>,
) {
    private val optedOut: MutableSet<MochaEventType> = Collections.synchronizedSet(HashSet())

    /** Events of these types are no longer stored. */
    fun optOutOfTrackingEvents(types: Set<MochaEventType>) {
        optedOut.addAll(types)
    }

    /**
     * Stores an event for the next upload, unless its type is opted out, the client config does
     * not enable events, or it disallows this type. Returns whether it was stored.
     */
    fun track(type: MochaEventType, payload: Map<String, String> = emptyMap()): Boolean {
        if (type in optedOut) return false
        val eventsConfig = clientConfigLoader.getConfig().eventsConfig
        if (eventsConfig == null || !eventsConfig.enabled) return false
        if (eventsConfig.disallowed?.contains(type.eventName) == true) return false
        val userIdStore = eventsConfigProvider.eventUserId
        val userId = userIdStore.userIdPreference.get() ?: userIdStore.generateUserId()
        val event = EventEntity(
            0,
            type.eventName,
            UtcTimestamp.now(),
            clientConfigLoader.clientKey,
            EventStatus.PENDING,
            userId,
            eventsConfigProvider.mapAdapter.toJson(payload)
        )
        // The events database opens off the main thread only: a track from the main thread (a
        // search typed in the keyboard) stores its event in the background.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Background.execute { databaseProvider.getDatabase().getEventsDao().insert(event) }
        } else {
            databaseProvider.getDatabase().getEventsDao().insert(event)
        }
        return true
    }

    /** Stores an SDK error as an sdk_error event (its message as payload). */
    internal fun trackError(error: Throwable) {
        track(MochaEventType.SDK_ERROR, mapOf("message" to error.message.orEmpty()))
    }

    /**
     * Uploads the pending events in one request. They are deleted once the intake accepts them,
     * so each event is sent once; after a failure they stay pending for the next call.
     */
    fun sendPendingEvents() {
        val dao = databaseProvider.getDatabase().getEventsDao()
        val events = dao.getEvents(EventStatus.PENDING, MAX_EVENTS_PER_UPLOAD)
        if (events.isEmpty()) return
        val body = events.map {
            mapOf(
                "name" to it.name,
                "timestamp" to it.timestamp.epochMillis,
                "campaign_id" to it.campaignId,
                "user_id" to it.userId,
                "payload" to eventsConfigProvider.mapAdapter.fromJson(it.payload)
            )
        }
        val response = trackApiProvider.get().sendEvents(body).execute()
        response.body()?.close()
        if (response.isSuccessful) {
            dao.delete(events)
        }
    }

    private companion object {
        const val MAX_EVENTS_PER_UPLOAD = 100
    }
}
