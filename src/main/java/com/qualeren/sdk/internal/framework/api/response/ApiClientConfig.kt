/*
 * Mirrors the client config JSON, with defaults of null for every top-level part, so a no-argument
 * instance is the empty config that ClientConfigLoader uses before a sync or after a parse
 * failure. As a ClientConfig, it hands its searchConfig to ClientConfig.get, which looks up each
 * search setting in the channel's override first and then in the general config. The top-level
 * overrides map nests whole client configs, but the shown lookup only reads the search config's
 * overrides.
 */
package com.qualeren.sdk.internal.framework.api.response

import com.squareup.moshi.JsonClass

/**
 * The client config that the refresh sync fetches (read by [ApiClientConfigJsonAdapter]); every
 * part is optional.
 */
@JsonClass(generateAdapter = true)
class ApiClientConfig(
    @JvmField val clientName: String? = null,
    @JvmField val syncConfig: SyncConfig? = null,
    @JvmField val searchConfig: SearchConfig? = null,
    @JvmField val monetizeUrlFormat: String? = null,
    @JvmField val searchUrlFormat: String? = null,
    @JvmField val searchSuggestionsUrlFormat: String? = null,
    @JvmField val adServerUrlFormat: String? = null,
    @JvmField val ikbSearchUrlFormat: String? = null,
    @JvmField val apiImplementationConfig: ApiImplementationConfig? = null,
    @JvmField val campaignIds: Map<String, String>? = null,
    @JvmField val eventsConfig: EventsConfig? = null,
    @JvmField val overrides: Map<String, ApiClientConfig>? = null,
    @JvmField val advertsConfig: AdvertsConfig? = null,
    @JvmField val advancedTracking: Boolean? = null,
) : com.qualeren.sdk.internal.framework.data.ClientConfig() {

    /**
     * A null searchConfig makes every ClientConfig.get return null. For example, getResultLimit
     * then falls back to 30.
     */
    override val generalSearchConfig: SearchConfig? get() = searchConfig

    /**
     * Sync settings. startRef has no default, but it is nullable, so a missing key still reads as
     * null.
     */
    @JsonClass(generateAdapter = true)
    class SyncConfig(
        @JvmField val dataVersion: String? = null,
        @JvmField val startRef: String?,
        @JvmField val updateIntervalMinutes: Long? = null,
    )

    /**
     * Read one setting at a time through SearchConfigKey objects. An entry in overrides is keyed
     * by channel name and is a whole SearchConfig. When its value is non-null it wins, and
     * otherwise the general value is used. For example, if the override sets maxProductsToReturn
     * to 10 and the general config sets 20, the result is 10. If the override leaves it null, the
     * result is 20. Overrides nested inside an override are not consulted.
     */
    @JsonClass(generateAdapter = true)
    class SearchConfig(
        @JvmField val searchUrlFormat: String? = null,
        @JvmField val ftsSearch: Boolean?,
        @JvmField val returnOneTypeOnly: Boolean?,
        @JvmField val brand: ApiBrandScore?,
        @JvmField val product: ApiProductScore?,
        @JvmField val minThresholds: MinThresholds?,
        @JvmField val rankPenaltyConfig: RankPenaltyConfig?,
        @JvmField val maxBrandsToReturn: Int?,
        @JvmField val maxProductsToReturn: Int?,
        @JvmField val maxVibesToReturn: Int?,
        @JvmField val maxSuggestionsToReturn: Int?,
        @JvmField val minBrandsSearchLength: Int?,
        @JvmField val minProductsSearchLength: Int?,
        @JvmField val minVibesSearchLength: Int?,
        @JvmField val minSuggestionsSearchLength: Int?,
        @JvmField val minUncategorizedSearchLength: Int?,
        @JvmField val brandsDefaultConfig: DefaultResultsConfig?,
        @JvmField val productsDefaultConfig: DefaultResultsConfig?,
        @JvmField val overrides: Map<String, SearchConfig>? = null,
    ) {
        /**
         * Lowest ranked-search scores kept, per brand and per product; either may be null.
         */
        @JsonClass(generateAdapter = true)
        class MinThresholds(
            @JvmField val brand: Double?,
            @JvmField val product: Double?,
        )

        /**
         * Both flags are non-null and have no defaults, so an object missing either one fails to
         * parse. ClientConfigLoader then catches the failure and falls back to the empty config.
         */
        @JsonClass(generateAdapter = true)
        class DefaultResultsConfig(
            @JvmField val supplementNoResults: Boolean,
            @JvmField val supplementResults: Boolean,
        )

        /**
         * All three parameter sets are required and non-null, so a missing one fails the whole
         * config parse.
         */
        @JsonClass(generateAdapter = true)
        class RankPenaltyConfig(
            @JvmField val brands: RankPenaltyParameters,
            @JvmField val products: RankPenaltyParameters,
            @JvmField val vibes: RankPenaltyParameters,
        ) {
            /**
             * A missing weight or skew becomes zero instead of failing the parse.
             */
            @JsonClass(generateAdapter = true)
            class RankPenaltyParameters(
                @JvmField val weight: Double = 0.0,
                @JvmField val skew: Int = 0,
            )
        }
    }

    /**
     * Advert placement settings; each placement may be absent.
     */
    @JsonClass(generateAdapter = true)
    class AdvertsConfig(
        @JvmField val nimbusFullscreen: NimbusFullscreen?,
        @JvmField val nimbusAboveKb: NimbusAboveKb?,
        @JvmField val miviLor: MiviLor?,
    ) {
        /**
         * The probability is nullable, with no range check here.
         */
        @JsonClass(generateAdapter = true)
        class NimbusFullscreen(@JvmField val probability: Float?)

        /**
         * Both fields are nullable, so a missing enabled flag reads as null, not false.
         */
        @JsonClass(generateAdapter = true)
        class NimbusAboveKb(
            @JvmField val enabled: Boolean?,
            @JvmField val refreshRateSeconds: Int?,
        )

        /**
         * placementStart and placementStep default to null when absent.
         */
        @JsonClass(generateAdapter = true)
        class MiviLor(
            @JvmField val name: String?,
            @JvmField val type: String?,
            @JvmField val placementStart: Int? = null,
            @JvmField val placementStep: Int? = null,
        )
    }

    /**
     * Event settings. A missing enabled key means events are off, and the custom and disallowed
     * sets stay null.
     */
    @JsonClass(generateAdapter = true)
    class EventsConfig(
        @JvmField val enabled: Boolean = false,
        @JvmField val custom: Set<String>? = null,
        @JvmField val disallowed: Set<String>? = null,
    )

    /**
     * Free-form "implementation_config": plain values in [properties], arrays in [lists] (read by
     * [ApiImplementationConfigAdapter]).
     */
    class ApiImplementationConfig(
        @JvmField val properties: Map<String, Any?>,
        @JvmField val lists: Map<String, Any?>,
    )
}
