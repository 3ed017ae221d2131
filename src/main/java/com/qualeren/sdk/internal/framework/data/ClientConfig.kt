package com.qualeren.sdk.internal.framework.data

import com.qualeren.sdk.SearchChannel
import com.qualeren.sdk.internal.framework.api.response.ApiClientConfig

/**
 * The client config's search settings as one channel sees them: what the channel's override
 * (search config overrides, by channel name) sets, else what the general search config sets.
 */
abstract class ClientConfig {
    protected abstract val generalSearchConfig: ApiClientConfig.SearchConfig?

    /** The channel's value of [key], or null when neither config sets it. */
    fun <T> get(channel: SearchChannel, key: SearchConfigKey<T>): T? {
        val general = generalSearchConfig ?: return null
        return general.overrides?.get(channel.name)?.let { key.read(it) } ?: key.read(general)
    }

    /** Whether the channel searches ranked, through the full-text tables. */
    fun isRankedSearchEnabled(channel: SearchChannel): Boolean = get(channel, FtsSearchKey) == true

    /** The most products returned (max_products_to_return), 30 when unset as for vibes. */
    fun getResultLimit(channel: SearchChannel): Int = get(channel, ProductLimitKey) ?: 30

    /** The most products taken from the keyword cache: as many as are returned. */
    fun getCacheLimit(channel: SearchChannel): Int = getResultLimit(channel)
}
