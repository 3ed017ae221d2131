package com.qualeren.sdk.events

import androidx.annotation.Keep

/**
 * The kinds of event the SDK tracks; [eventName] is the name stored with an event and sent to the
 * events intake. A type can be opted out of with MochaSdk.start's optOutOfEvents.
 */
@Keep
enum class MochaEventType(val eventName: String) {
    SDK_ERROR("sdk_error"),
    SDK_QUICKLINKS_SHOWN("sdk_quicklinks_shown"),
    SDK_SEARCH_PERFORMED("sdk_search_performed"),
    SDK_RESULTS_SHOWN("sdk_results_shown"),
    SDK_DATABASE_UPGRADE("sdk_database_upgrade");

    companion object {
        /** The type of that event name, or null. */
        @JvmStatic
        fun find(eventName: String): MochaEventType? = entries.firstOrNull { it.eventName == eventName }
    }
}
