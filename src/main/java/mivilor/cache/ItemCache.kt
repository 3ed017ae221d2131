/*
 * Keeps a database copy of fetched items and rebuilds display items from it. cacheItems replaces
 * every stored row, then saves an expiry timestamp in preferences that getExpiryTime returns.
 * loadItems reads all rows and turns each, by its type, into a YoutubeItem, ImageItem or TextItem,
 * dropping rows that lack required fields.
 */
package mivilor.cache

import app.hub.ImageItem
import app.hub.TextItem
import app.hub.YoutubeItem

import app.model.ItemType

import app.types.ComponentRegistry

import com.qualeren.keyboard.miviLor.internal.MiviLorApiClient
import com.qualeren.keyboard.miviLor.internal.data.MiviLorDatabase

class ItemCache(
    private val preferences: CachePreferences,
    private val database: MiviLorDatabase,
    private val adapter: ItemEntityAdapter
) {
    suspend fun loadItems(): List<Any> {
        val cachedItems = database.getMiviLorDao().getAll()
        // mapNotNull drops each entity whose required fields are null, so the result can be
        // shorter than the table.
        return cachedItems.mapNotNull { entity ->
            when (ComponentRegistry.toItemType(entity.itemType)) {
                ItemType.YOUTUBE -> {
                    // A YOUTUBE entity needs both youtubeId and youtubeTitle, and only its first
                    // thumbnail is kept.
                    entity.youtubeId?.let { youtubeId ->
                        entity.youtubeTitle?.let { youtubeTitle ->
                            YoutubeItem(
                                youtubeId,
                                youtubeTitle,
                                entity.youtubeThumbnails?.firstOrNull(),
                                entity.created
                            )
                        }
                    }
                }
                // An IMAGE entity without text is dropped, while url and imageUrl are passed on
                // unchecked.
                ItemType.IMAGE -> {
                    entity.text?.let {
                        ImageItem(it, entity.url, entity.imageUrl, entity.created)
                    }
                }
                else -> entity.text?.let {
                    // Any other type becomes a TextItem that keeps its mapped type and also needs
                    // non-null text.
                    TextItem(ComponentRegistry.toItemType(entity.itemType), it, entity.url, entity.imageUrl, entity.created)
                }
            }
        }
    }

    /** When the cached items expire (ms since the epoch); 0 before anything was cached. */
    fun getExpiryTime(): Long = preferences.cacheExpiryTime

    /**
     * Every new entity gets id 0, and thumbnails are reduced to their URLs, with a null list
     * stored as empty.
     */
    internal suspend fun cacheItems(items: List<MiviLorApiClient.Item>, refreshInterval: Int) {
        val entityItems = items.map { item ->
            ItemEntity(
                0,
                item.type,
                item.created,
                item.text,
                item.imageUrl,
                item.url,
                item.youtubeId,
                item.youtubeTitle,
                item.youtubeThumbnails?.map { it.url } ?: emptyList()
            )
        }

        // Replace the whole cache with the freshly fetched items
        val itemDao = database.getMiviLorDao()
        // Deleting first means no rows from earlier fetches survive, and an empty list leaves the
        // table empty.
        itemDao.deleteAll()
        itemDao.insertAll(entityItems)
        // refreshInterval is in seconds, so 300 gives now plus 300000 ms; the 1000L makes the
        // product a Long, so large intervals do not overflow Int.
        val expiryTime = System.currentTimeMillis() + (refreshInterval * 1000L)
        preferences.cacheExpiryTime = expiryTime
    }
}
