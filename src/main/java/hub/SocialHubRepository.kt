package hub

import com.qualeren.keyboard.miviLor.internal.MiviLorApiClient
import com.qualeren.keyboard.miviLor.internal.fetchItemsSuspend
import mivilor.cache.ItemCache

/** The social hub's items: from the cache while it holds, else from the hub API (fetchItemsSuspend). */
class SocialHubRepository internal constructor(
    internal val apiClient: MiviLorApiClient,
    @JvmField val itemCache: ItemCache,
) {
    suspend fun fetchItems(): List<Any> = fetchItemsSuspend()
}
