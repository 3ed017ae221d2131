/*
 * Caches social hub items in the items table with raw SQL on the Room database. getAll maps each
 * row to an ItemEntity in id order. deleteAll empties the table. insertAll writes a list in one
 * transaction. The thumbnail list is kept as JSON array text through ItemEntityAdapter.
 */
package mivilor.cache

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import androidx.room.RoomDatabase
import androidx.sqlite.db.SimpleSQLiteQuery

/** The social hub database's `items` table (MiviLorDatabase). */
class ItemDao(@JvmField val database: RoomDatabase) {
    private val adapter = ItemEntityAdapter()

    suspend fun getAll(): List<ItemEntity> =
        database.query(SimpleSQLiteQuery("SELECT * FROM items ORDER BY id")).use { cursor ->
            val list = ArrayList<ItemEntity>(cursor.count)
            // Reads a nullable text column by name, and a SQL null stays null.
            fun text(column: String): String? {
                val index = cursor.getColumnIndexOrThrow(column)
                return if (cursor.isNull(index)) null else cursor.getString(index)
            }
            while (cursor.moveToNext()) {
                // type, created and url must hold text: a null in any of them throws
                // NullPointerException from !!.
                list += ItemEntity(
                    cursor.getLong(cursor.getColumnIndexOrThrow("id")),
                    text("type")!!,
                    text("created")!!,
                    text("text"),
                    text("image_url"),
                    text("url")!!,
                    text("youtube_id"),
                    text("youtube_title"),
                    adapter.toList(text("youtube_thumbnails")),
                )
            }
            list
        }

    suspend fun deleteAll() {
        database.openHelper.writableDatabase.delete("items", null, null)
    }

    suspend fun insertAll(items: List<ItemEntity>) {
        database.runInTransaction {
            for (item in items) {
                val values = ContentValues().apply {
                    // An id of 0 is left out. Any other id, with CONFLICT_REPLACE, overwrites the
                    // stored row of that id.
                    if (item.id != 0L) put("id", item.id)
                    put("type", item.itemType)
                    put("created", item.created)
                    put("text", item.text)
                    put("image_url", item.imageUrl)
                    put("url", item.url)
                    put("youtube_id", item.youtubeId)
                    put("youtube_title", item.youtubeTitle)
                    // A null thumbnail list is stored as a null column.
                    put("youtube_thumbnails", adapter.fromList(item.youtubeThumbnails))
                }
                database.openHelper.writableDatabase.insert("items", SQLiteDatabase.CONFLICT_REPLACE, values)
            }
        }
    }
}
