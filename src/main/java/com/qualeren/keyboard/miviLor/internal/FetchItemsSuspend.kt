/*
 * Returns the repository's cached feed items and refreshes them from the API first once the
 * cache's expiry time has passed. The lifetime of fresh items comes from the response's
 * Cache-Control header. A failed response throws an IOException and leaves the cache untouched.
 */
package com.qualeren.keyboard.miviLor.internal

import hub.SocialHubRepository
import log.Logging
import java.io.IOException

private const val DEFAULT_CACHE_TTL_SECONDS = 14400

internal suspend fun SocialHubRepository.fetchItemsSuspend(): List<Any> {
    // The expiry time is compared in epoch milliseconds.
    if (System.currentTimeMillis() > itemCache.getExpiryTime()) {
        Logging.debug("Cache expired, fetching items: $itemCache")
        val response = apiClient.fetchItems()
        if (!response.isSuccessful) {
            throw IOException("Unable to get social hub content")
        }

        val cacheControlHeaderValue = response.headers()["Cache-Control"]
        var ttlSeconds: Int
        if (cacheControlHeaderValue != null) {
            // For example, "public, max-age=600" becomes ["public"] and ["max-age", "600"], which
            // gives a TTL of 600 seconds. Directive names are matched case-sensitively.
            val cacheControlDirectives = cacheControlHeaderValue.split(",").map {
                it.trim().split("=")
            }
            var isPublic = false
            ttlSeconds = 0
            for (parts in cacheControlDirectives) {
                if (parts.size == 1) {
                    if (parts[0] == "public") {
                        isPublic = true
                    }
                    continue
                }
                if (parts.size == 2 && parts[0] == "max-age") {
                    try {
                        // If max-age appears more than once, the last parsable value wins.
                        ttlSeconds = parts[1].toInt()
                    } catch (e: Exception) {
                        // an unparsable max-age keeps the previous value
                    }
                }
            }
            // Without "public", or with a zero or negative max-age, the default TTL is used.
            if (!isPublic || ttlSeconds <= 0) {
                ttlSeconds = DEFAULT_CACHE_TTL_SECONDS
            }
        } else {
            ttlSeconds = DEFAULT_CACHE_TTL_SECONDS
        }

        // A null body is cached as an empty list, which still pushes the expiry forward.
        val items = response.body() ?: emptyList()
        itemCache.cacheItems(items, ttlSeconds)
        Logging.debug("Cached ${items.size} items")
    }
    // Items are always read back through the cache, even right after a refresh.
    return itemCache.loadItems().also {
        Logging.debug("Loaded ${it.size} items from $itemCache")
    }
}
