/*
 * Reads and writes ChatMessage rows of the messages table with raw SQL on the Room database.
 * Queries go through read and rows, which map each cursor row to a ChatMessage. Writes go through
 * values, which maps a message to columns. Newest means the largest timestamp, with the larger id
 * breaking a tie.
 */
package messages

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import androidx.room.RoomDatabase
import androidx.sqlite.db.SimpleSQLiteQuery

/** The chat database's `messages` table (GarmeRiaDatabase). */
class MessageDao(@JvmField val database: RoomDatabase) {

    /** The [count] newest messages, newest first. */
    fun getLatest(count: Int): List<ChatMessage> =
        read("SELECT * FROM messages ORDER BY timestamp DESC, id DESC LIMIT ?", count)

    fun getLatestUser(): ChatMessage? = latestOf(MessageSender.USER)

    fun getLatestRobot(): ChatMessage? = latestOf(MessageSender.ROBOT)

    /**
     * With CONFLICT_REPLACE, a message whose id is already stored replaces that row.
     */
    fun insert(message: ChatMessage): Long =
        database.openHelper.writableDatabase.insert("messages", SQLiteDatabase.CONFLICT_REPLACE, values(message))

    fun insertAll(messages: List<ChatMessage>) {
        // One transaction, so a failing insert rolls back the whole list.
        database.runInTransaction { messages.forEach { insert(it) } }
    }

    fun delete(message: ChatMessage) {
        database.openHelper.writableDatabase.delete("messages", "id = ?", arrayOf(message.id))
    }

    fun clear(sessionId: String) {
        database.openHelper.writableDatabase.delete("messages", "topic_id = ?", arrayOf(sessionId))
    }

    /**
     * The sender column is matched against the enum's stored value, such as "user". No matching
     * row gives null.
     */
    private fun latestOf(sender: MessageSender): ChatMessage? =
        read("SELECT * FROM messages WHERE sender = ? ORDER BY timestamp DESC, id DESC LIMIT 1", sender.value).firstOrNull()

    private fun read(sql: String, vararg args: Any?): List<ChatMessage> =
        database.query(SimpleSQLiteQuery(sql, args)).use { rows(it) }

    private fun values(message: ChatMessage) = ContentValues().apply {
        // An id of 0 counts as not yet stored and is left out of the values.
        if (message.id != 0L) put("id", message.id)
        put("topic_id", message.sessionId)
        // index is an SQL keyword, so the column name is quoted here. rows reads it back unquoted.
        put("`index`", message.request)
        put("timestamp", message.timestamp)
        put("sender", message.sender.value)
        put("text", message.text)
    }

    companion object {
        @JvmStatic
        fun rows(cursor: Cursor): List<ChatMessage> {
            val list = ArrayList<ChatMessage>(cursor.count)
            while (cursor.moveToNext()) {
                // getColumnIndexOrThrow throws IllegalArgumentException when a column is missing.
                val topic = cursor.getColumnIndexOrThrow("topic_id")
                // A null topic_id stays null. An unknown sender text makes MessageSender.of throw
                // NoSuchElementException.
                list += ChatMessage(
                    id = cursor.getLong(cursor.getColumnIndexOrThrow("id")),
                    sessionId = if (cursor.isNull(topic)) null else cursor.getString(topic),
                    request = cursor.getInt(cursor.getColumnIndexOrThrow("index")),
                    timestamp = cursor.getLong(cursor.getColumnIndexOrThrow("timestamp")),
                    sender = MessageSender.of(cursor.getString(cursor.getColumnIndexOrThrow("sender"))),
                    text = cursor.getString(cursor.getColumnIndexOrThrow("text")),
                )
            }
            return list
        }
    }
}
