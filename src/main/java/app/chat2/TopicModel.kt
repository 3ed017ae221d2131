package app.chat2

import android.content.SharedPreferences
import androidx.core.content.edit
import java.util.UUID

/**
 * The chat's current topic, kept in [preferences]: messages are stored under its id, so topics
 * separate conversations. [b] is the topic id, [c] the topic's number (1 for the first).
 */
class TopicModel(private val preferences: SharedPreferences) {
    val topicId: String
        get() = preferences.getString("topic_id", null) ?: newTopic()

    fun b(): String = topicId

    fun c(): Int = preferences.getInt("topic_number", 1)

    /** Starts a new topic and returns its id. */
    fun newTopic(): String {
        val id = UUID.randomUUID().toString()
        val number = if (preferences.contains("topic_id")) c() + 1 else 1
        preferences.edit { putString("topic_id", id).putInt("topic_number", number) }
        return id
    }
}
