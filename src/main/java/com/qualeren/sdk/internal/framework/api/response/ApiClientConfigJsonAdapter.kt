/*
 * Converts between a JSON object and ApiClientConfig with Moshi, mapping fourteen snake_case keys
 * to constructor parameters and skipping any other key. fromJson reads each known key through a
 * field adapter fetched once from Moshi, and clears one bit of a mask for each key it sees. If all
 * fourteen keys were present, it calls the primary constructor directly. Otherwise it calls
 * Kotlin's default-argument constructor through reflection and caches that lookup in
 * cachedConstructor. toJson writes all fourteen keys back in the same order and under the same
 * names.
 */
package com.qualeren.sdk.internal.framework.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ApiClientConfigJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ApiClientConfig>() {

    /**
     * The index order here is a contract: selectName returns the position of the matched key, the
     * when branches in fromJson switch on that position, and the same position is both the mask
     * bit cleared and the constructor parameter index. Adding or reordering a key means updating
     * all three together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "client_name",
        "sync_config",
        "search_config",
        "monetize_url_format",
        "search_url_format",
        "search_suggestions_url_format",
        "ad_server_url_format",
        "ikb_search_url_format",
        "implementation_config",
        "campaign_ids",
        "events",
        "overrides",
        "adverts_config",
        "advanced_tracking",
    )

    /**
     * This plain String adapter serves every string field, not only client_name: fromJson and
     * toJson also use it for the five *_url_format keys.
     */
    private val clientNameAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "clientName",
    )

    private val syncConfigAdapter: JsonAdapter<ApiClientConfig.SyncConfig> = moshi.adapter(
        ApiClientConfig.SyncConfig::class.java,
        emptySet(),
        "syncConfig",
    )

    private val searchConfigAdapter: JsonAdapter<ApiClientConfig.SearchConfig> = moshi.adapter(
        ApiClientConfig.SearchConfig::class.java,
        emptySet(),
        "searchConfig",
    )

    private val apiImplementationConfigAdapter:
        JsonAdapter<ApiClientConfig.ApiImplementationConfig> = moshi.adapter(
        ApiClientConfig.ApiImplementationConfig::class.java,
        emptySet(),
        "apiImplementationConfig",
    )

    /**
     * Built with Types.newParameterizedType so that the String key and value types survive
     * erasure; a bare class literal would lose them.
     */
    private val campaignIdsAdapter: JsonAdapter<Map<String, String>> = moshi.adapter(
        Types.newParameterizedType(
            MutableMap::class.java,
            String::class.java,
            String::class.java,
        ),
        emptySet(),
        "campaignIds",
    )

    private val eventsConfigAdapter: JsonAdapter<ApiClientConfig.EventsConfig> = moshi.adapter(
        ApiClientConfig.EventsConfig::class.java,
        emptySet(),
        "eventsConfig",
    )

    /**
     * The values are whole ApiClientConfig objects keyed by string. An override can carry its own
     * overrides, so parsing nests as deep as the JSON does.
     */
    private val overridesAdapter: JsonAdapter<Map<String, ApiClientConfig>> = moshi.adapter(
        Types.newParameterizedType(
            Map::class.java,
            String::class.java,
            ApiClientConfig::class.java,
        ),
        emptySet(),
        "overrides",
    )

    private val advertsConfigAdapter: JsonAdapter<ApiClientConfig.AdvertsConfig> = moshi.adapter(
        ApiClientConfig.AdvertsConfig::class.java,
        emptySet(),
        "advertsConfig",
    )

    /**
     * Uses the boxed Boolean type so that a JSON null reads as null instead of being rejected the
     * way a primitive boolean would be.
     */
    private val advancedTrackingAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "advancedTracking",
    )

    /**
     * Filled on the first fromJson call that lacks a key, then reused. Volatile makes a stored
     * constructor visible to other threads; two threads racing may each do the lookup, and the
     * last write wins.
     */
    @Volatile
    private var cachedConstructor: Constructor<ApiClientConfig>? = null

    /**
     * Expects the reader to be positioned at the start of an object. Keys may arrive in any order,
     * and a repeated key overwrites the earlier value and clears the same bit again.
     */
    override fun fromJson(reader: JsonReader): ApiClientConfig {
        var clientName: String? = null
        var syncConfig: ApiClientConfig.SyncConfig? = null
        var searchConfig: ApiClientConfig.SearchConfig? = null
        var monetizeUrlFormat: String? = null
        var searchUrlFormat: String? = null
        var searchSuggestionsUrlFormat: String? = null
        var adServerUrlFormat: String? = null
        var ikbSearchUrlFormat: String? = null
        var apiImplementationConfig: ApiClientConfig.ApiImplementationConfig? = null
        var campaignIds: Map<String, String>? = null
        var eventsConfig: ApiClientConfig.EventsConfig? = null
        var overrides: Map<String, ApiClientConfig>? = null
        var advertsConfig: ApiClientConfig.AdvertsConfig? = null
        var advancedTracking: Boolean? = null
        // Starts with all 32 bits set, and bit i is cleared when key i is read. Any bit still set
        // tells the default-argument constructor to use that parameter's default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    clientName = clientNameAdapter.fromJson(reader)
                    // The bit is cleared even when the value read is null, so an explicit JSON
                    // null replaces the default instead of falling back to it.
                    mask = mask and (1 shl 0).inv()
                }
                1 -> {
                    syncConfig = syncConfigAdapter.fromJson(reader)
                    mask = mask and (1 shl 1).inv()
                }
                2 -> {
                    searchConfig = searchConfigAdapter.fromJson(reader)
                    mask = mask and (1 shl 2).inv()
                }
                3 -> {
                    // Keys 3 to 7 are all strings and share clientNameAdapter.
                    monetizeUrlFormat = clientNameAdapter.fromJson(reader)
                    mask = mask and (1 shl 3).inv()
                }
                4 -> {
                    searchUrlFormat = clientNameAdapter.fromJson(reader)
                    mask = mask and (1 shl 4).inv()
                }
                5 -> {
                    searchSuggestionsUrlFormat = clientNameAdapter.fromJson(reader)
                    mask = mask and (1 shl 5).inv()
                }
                6 -> {
                    adServerUrlFormat = clientNameAdapter.fromJson(reader)
                    mask = mask and (1 shl 6).inv()
                }
                7 -> {
                    ikbSearchUrlFormat = clientNameAdapter.fromJson(reader)
                    mask = mask and (1 shl 7).inv()
                }
                8 -> {
                    apiImplementationConfig = apiImplementationConfigAdapter.fromJson(reader)
                    mask = mask and (1 shl 8).inv()
                }
                9 -> {
                    campaignIds = campaignIdsAdapter.fromJson(reader)
                    mask = mask and (1 shl 9).inv()
                }
                10 -> {
                    eventsConfig = eventsConfigAdapter.fromJson(reader)
                    mask = mask and (1 shl 10).inv()
                }
                11 -> {
                    overrides = overridesAdapter.fromJson(reader)
                    mask = mask and (1 shl 11).inv()
                }
                12 -> {
                    advertsConfig = advertsConfigAdapter.fromJson(reader)
                    mask = mask and (1 shl 12).inv()
                }
                13 -> {
                    advancedTracking = advancedTrackingAdapter.fromJson(reader)
                    mask = mask and (1 shl 13).inv()
                }
                -1 -> {
                    // Both the name and the value of an unknown key are discarded, which leaves
                    // the reader at the next key instead of failing the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFC000 is -1 with the low fourteen bits cleared, so this holds only when every key
        // was read. For example, JSON with just client_name and events clears bits 0 and 10, the
        // mask differs, and the reflective branch runs with bits 1 to 9 and 11 to 13 set.
        return if (mask == 0xFFFFC000.toInt()) {
            ApiClientConfig(
                clientName = clientName,
                syncConfig = syncConfig,
                searchConfig = searchConfig,
                monetizeUrlFormat = monetizeUrlFormat,
                searchUrlFormat = searchUrlFormat,
                searchSuggestionsUrlFormat = searchSuggestionsUrlFormat,
                adServerUrlFormat = adServerUrlFormat,
                ikbSearchUrlFormat = ikbSearchUrlFormat,
                apiImplementationConfig = apiImplementationConfig,
                campaignIds = campaignIds,
                eventsConfig = eventsConfig,
                overrides = overrides,
                advertsConfig = advertsConfig,
                advancedTracking = advancedTracking,
            )
        } else {
            // Looks up Kotlin's default-argument constructor: the fourteen declared parameter
            // types, then an int mask and a DefaultConstructorMarker. The types must match the
            // declaration exactly, or getDeclaredConstructor throws NoSuchMethodException.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ApiClientConfig> =
                cachedConstructor ?: ApiClientConfig::class.java.getDeclaredConstructor(
                    java.lang.String::class.java,
                    ApiClientConfig.SyncConfig::class.java,
                    ApiClientConfig.SearchConfig::class.java,
                    java.lang.String::class.java,
                    java.lang.String::class.java,
                    java.lang.String::class.java,
                    java.lang.String::class.java,
                    java.lang.String::class.java,
                    ApiClientConfig.ApiImplementationConfig::class.java,
                    Map::class.java,
                    ApiClientConfig.EventsConfig::class.java,
                    Map::class.java,
                    ApiClientConfig.AdvertsConfig::class.java,
                    java.lang.Boolean::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also {
                    cachedConstructor = it
                }
            // Passes null for each missing value; for every set bit the constructor ignores the
            // argument and evaluates that parameter's default. The trailing null fills the marker
            // slot, and bits 14 to 31 stay set without matching any parameter.
            localConstructor.newInstance(
                /* clientName = */
                clientName,
                /* syncConfig = */
                syncConfig,
                /* searchConfig = */
                searchConfig,
                /* monetizeUrlFormat = */
                monetizeUrlFormat,
                /* searchUrlFormat = */
                searchUrlFormat,
                /* searchSuggestionsUrlFormat = */
                searchSuggestionsUrlFormat,
                /* adServerUrlFormat = */
                adServerUrlFormat,
                /* ikbSearchUrlFormat = */
                ikbSearchUrlFormat,
                /* apiImplementationConfig = */
                apiImplementationConfig,
                /* campaignIds = */
                campaignIds,
                /* eventsConfig = */
                eventsConfig,
                /* overrides = */
                overrides,
                /* advertsConfig = */
                advertsConfig,
                /* advancedTracking = */
                advancedTracking,
                /* mask0 = */
                mask,
                /* DefaultConstructorMarker */
                null,
            )
        }
    }

    /**
     * Writes the keys in options order under the same names, so a fully written object read back
     * by fromJson takes the direct-constructor branch. A null config throws at once, so callers
     * writing nullable values must wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: ApiClientConfig?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("client_name")
        clientNameAdapter.toJson(writer, value_.clientName)
        writer.name("sync_config")
        syncConfigAdapter.toJson(writer, value_.syncConfig)
        writer.name("search_config")
        searchConfigAdapter.toJson(writer, value_.searchConfig)
        writer.name("monetize_url_format")
        clientNameAdapter.toJson(writer, value_.monetizeUrlFormat)
        writer.name("search_url_format")
        clientNameAdapter.toJson(writer, value_.searchUrlFormat)
        writer.name("search_suggestions_url_format")
        clientNameAdapter.toJson(writer, value_.searchSuggestionsUrlFormat)
        writer.name("ad_server_url_format")
        clientNameAdapter.toJson(writer, value_.adServerUrlFormat)
        writer.name("ikb_search_url_format")
        clientNameAdapter.toJson(writer, value_.ikbSearchUrlFormat)
        writer.name("implementation_config")
        apiImplementationConfigAdapter.toJson(writer, value_.apiImplementationConfig)
        writer.name("campaign_ids")
        campaignIdsAdapter.toJson(writer, value_.campaignIds)
        writer.name("events")
        eventsConfigAdapter.toJson(writer, value_.eventsConfig)
        writer.name("overrides")
        overridesAdapter.toJson(writer, value_.overrides)
        writer.name("adverts_config")
        advertsConfigAdapter.toJson(writer, value_.advertsConfig)
        writer.name("advanced_tracking")
        advancedTrackingAdapter.toJson(writer, value_.advancedTracking)
        writer.endObject()
    }

    /**
     * Returns a fixed debugging label whose length is exactly the capacity of 37: a 21-character
     * prefix, 15 characters for ApiClientConfig, and 1 for the closing parenthesis.
     */
    override fun toString(): String {
        return buildString(capacity = 37) {
            append("GeneratedJsonAdapter(").append("ApiClientConfig").append(')')
        }
    }
}
