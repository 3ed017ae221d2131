package messages

import androidx.room.RoomSQLiteQuery
import java.util.concurrent.Callable

/**
 * Runs one prepared query of [dao]'s table for CoroutinesRoom.execute and releases it.
 * [kind]: 3 = the rows as ChatMessages, 5 = the first column as an Int (a count),
 * 6 = the first column as a String or null.
 */
class MessageQuery(private val dao: MessageDao, private val query: RoomSQLiteQuery, private val kind: Int) : Callable<Any?> {
    override fun call(): Any? = try {
        dao.database.query(query).use { cursor ->
            when (kind) {
                3 -> MessageDao.rows(cursor)
                5 -> if (cursor.moveToFirst()) cursor.getInt(0) else 0
                6 -> if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getString(0) else null
                else -> throw IllegalArgumentException("kind $kind")
            }
        }
    } finally {
        query.release()
    }
}
