/*
 * Converts ApiClientConfig.SearchConfig to and from a JSON object with snake_case keys, and hands
 * each nested value to an adapter obtained from the Moshi instance given to the constructor.
 * fromJson reads keys in any order into local nullable variables. It records in a bit mask whether
 * search_url_format and overrides appeared, then builds the object through either the primary
 * constructor or a default-argument constructor found by reflection and cached in constructorRef.
 * toJson writes the keys back in a fixed order under the same names, so its output can be read
 * again by fromJson. Nested MinThresholds, RankPenaltyConfig and DefaultResultsConfig values go
 * through their own adapters.
 */
package com.qualeren.sdk.internal.framework.api.response

import com.squareup.moshi.Types

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ApiClientConfig_SearchConfigJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ApiClientConfig.SearchConfig>() {
    @Volatile
    @JvmField
    var constructorRef: Constructor<ApiClientConfig.SearchConfig>? = null

    /**
     * The position of each name here is the index selectName returns, so the when branches in
     * fromJson depend on this exact order; inserting a key in the middle would shift every later
     * branch. Options encodes the names ahead of time so matching does not build a String per key.
     */
    @JvmField
    val options: JsonReader.Options =
        JsonReader.Options.of(
            "search_url_format",
            "fts_search",
            "return_one_type_only",
            "brand",
            "product",
            "min_thresholds",
            "rank_penalty_config",
            "max_brands_to_search",
            "max_products_to_search",
            "max_vibes_to_search",
            "max_suggestions_to_return",
            "min_brands_search_length",
            "min_products_search_length",
            "min_vibes_search_length",
            "min_suggestions_search_length",
            "min_uncategorized_search_length",
            "brands_default_config",
            "products_default_config",
            "overrides",
        )

    /**
     * One adapter per value type is shared by every property of that type; the third argument
     * passes a property name to Moshi, but the same instance serves other keys too.
     */
    @JvmField
    val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "searchUrlFormat",
        )

    /**
     * javaObjectType requests the boxed Boolean, so a JSON null yields null instead of failing;
     * fts_search and return_one_type_only both use this adapter.
     */
    @JvmField
    val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(),
            "ftsSearch",
        )

    @JvmField
    val brandAdapter: JsonAdapter<ApiBrandScore?> =
        moshi.adapter(
            ApiBrandScore::class.java,
            emptySet(),
            "brand",
        )

    @JvmField
    val productAdapter: JsonAdapter<ApiProductScore?> =
        moshi.adapter(
            ApiProductScore::class.java,
            emptySet(),
            "product",
        )

    @JvmField
    val minThresholdsAdapter: JsonAdapter<ApiClientConfig.SearchConfig.MinThresholds?> =
        moshi.adapter(
            ApiClientConfig.SearchConfig.MinThresholds::class.java,
            emptySet(),
            "minThresholds",
        )

    @JvmField
    val rankPenaltyConfigAdapter: JsonAdapter<ApiClientConfig.SearchConfig.RankPenaltyConfig?> =
        moshi.adapter(
            ApiClientConfig.SearchConfig.RankPenaltyConfig::class.java,
            emptySet(),
            "rankPenaltyConfig",
        )

    /**
     * Boxed Int adapter shared by all nine max_ and min_ keys; a JSON null yields null.
     */
    @JvmField
    val integerAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "maxBrandsToReturn",
        )

    /**
     * Serves both brands_default_config and products_default_config.
     */
    @JvmField
    val defaultResultsConfigAdapter:
        JsonAdapter<ApiClientConfig.SearchConfig.DefaultResultsConfig?> =
        moshi.adapter(
            ApiClientConfig.SearchConfig.DefaultResultsConfig::class.java,
            emptySet(),
            "brandsDefaultConfig",
        )

    /**
     * Types.newParameterizedType builds Map<String, SearchConfig>, so each override value is
     * parsed by Moshi's adapter for SearchConfig, which allows overrides to contain further
     * SearchConfig objects.
     */
    @JvmField
    val nullableMapOfStringSearchConfigAdapter:
        JsonAdapter<Map<String, ApiClientConfig.SearchConfig>?> =
        moshi.adapter(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                ApiClientConfig.SearchConfig::class.java,
            ),
            emptySet(),
            "overrides",
        )

    override fun fromJson(reader: JsonReader): ApiClientConfig.SearchConfig {
        // Starts with all 32 bits set (-1), and a bit is cleared when its key is read. Only bit 0
        // (search_url_format) and bit 18 (overrides) are ever cleared here; every other bit stays
        // set for the whole read.
        var mask0 = -1
        var searchUrlFormat: String? = null
        var ftsSearch: Boolean? = null
        var returnOneTypeOnly: Boolean? = null
        var brand: ApiBrandScore? = null
        var product: ApiProductScore? = null
        var minThresholds: ApiClientConfig.SearchConfig.MinThresholds? = null
        var rankPenaltyConfig: ApiClientConfig.SearchConfig.RankPenaltyConfig? = null
        var maxBrandsToSearch: Int? = null
        var maxProductsToSearch: Int? = null
        var maxVibesToSearch: Int? = null
        var maxSuggestionsToReturn: Int? = null
        var minBrandsSearchLength: Int? = null
        var minProductsSearchLength: Int? = null
        var minVibesSearchLength: Int? = null
        var minSuggestionsSearchLength: Int? = null
        var minUncategorizedSearchLength: Int? = null
        var brandsDefaultConfig: ApiClientConfig.SearchConfig.DefaultResultsConfig? = null
        var productsDefaultConfig: ApiClientConfig.SearchConfig.DefaultResultsConfig? = null
        var overrides: Map<String, ApiClientConfig.SearchConfig>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for an unknown name without
            // consuming it, so skipName must come before skipValue. A repeated key overwrites the
            // earlier value and clears the same bit again.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    searchUrlFormat = stringAdapter.fromJson(reader)
                    // The bit is cleared even when the value is JSON null, so an explicit null is
                    // kept as null rather than replaced by a default. Example: -1 and ~1 gives -2.
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> ftsSearch = booleanAdapter.fromJson(reader)
                2 -> returnOneTypeOnly = booleanAdapter.fromJson(reader)
                3 -> brand = brandAdapter.fromJson(reader)
                4 -> product = productAdapter.fromJson(reader)
                5 -> minThresholds = minThresholdsAdapter.fromJson(reader)
                6 -> rankPenaltyConfig = rankPenaltyConfigAdapter.fromJson(reader)
                // The value read from max_brands_to_search is passed on as maxBrandsToReturn;
                // max_products_to_search and max_vibes_to_search map the same way.
                7 -> maxBrandsToSearch = integerAdapter.fromJson(reader)
                8 -> maxProductsToSearch = integerAdapter.fromJson(reader)
                9 -> maxVibesToSearch = integerAdapter.fromJson(reader)
                10 -> maxSuggestionsToReturn = integerAdapter.fromJson(reader)
                11 -> minBrandsSearchLength = integerAdapter.fromJson(reader)
                12 -> minProductsSearchLength = integerAdapter.fromJson(reader)
                13 -> minVibesSearchLength = integerAdapter.fromJson(reader)
                14 -> minSuggestionsSearchLength = integerAdapter.fromJson(reader)
                15 -> minUncategorizedSearchLength = integerAdapter.fromJson(reader)
                16 -> brandsDefaultConfig = defaultResultsConfigAdapter.fromJson(reader)
                17 -> productsDefaultConfig = defaultResultsConfigAdapter.fromJson(reader)
                18 -> {
                    overrides = nullableMapOfStringSearchConfigAdapter.fromJson(reader)
                    // Example: after both keys, -2 and ~(1 shl 18) gives -2 - 262144 = -262146.
                    mask0 = mask0 and (1 shl 18).inv()
                }
            }
        }
        reader.endObject()
        // ~((1 shl 0) or (1 shl 18)) is ~262145 = -262146, so this holds exactly when both
        // search_url_format and overrides were read. Any other key may still be absent and is then
        // passed as null.
        if (mask0 == ((1 shl 0) or (1 shl 18)).inv()) {
            return ApiClientConfig.SearchConfig(
                searchUrlFormat = searchUrlFormat,
                ftsSearch = ftsSearch,
                returnOneTypeOnly = returnOneTypeOnly,
                brand = brand,
                product = product,
                minThresholds = minThresholds,
                rankPenaltyConfig = rankPenaltyConfig,
                maxBrandsToReturn = maxBrandsToSearch,
                maxProductsToReturn = maxProductsToSearch,
                maxVibesToReturn = maxVibesToSearch,
                maxSuggestionsToReturn = maxSuggestionsToReturn,
                minBrandsSearchLength = minBrandsSearchLength,
                minProductsSearchLength = minProductsSearchLength,
                minVibesSearchLength = minVibesSearchLength,
                minSuggestionsSearchLength = minSuggestionsSearchLength,
                minUncategorizedSearchLength = minUncategorizedSearchLength,
                brandsDefaultConfig = brandsDefaultConfig,
                productsDefaultConfig = productsDefaultConfig,
                overrides = overrides,
            )
        } else {
            // Missing properties fall back to their defaults through the synthetic constructor.
            val localConstructor: Constructor<ApiClientConfig.SearchConfig> =
                this.constructorRef
                    ?: ApiClientConfig.SearchConfig::class.java.getDeclaredConstructor(
                        String::class.java,
                        Boolean::class.javaObjectType,
                        Boolean::class.javaObjectType,
                        ApiBrandScore::class.java,
                        ApiProductScore::class.java,
                        ApiClientConfig.SearchConfig.MinThresholds::class.java,
                        ApiClientConfig.SearchConfig.RankPenaltyConfig::class.java,
                        Int::class.javaObjectType,
                        Int::class.javaObjectType,
                        Int::class.javaObjectType,
                        Int::class.javaObjectType,
                        Int::class.javaObjectType,
                        Int::class.javaObjectType,
                        Int::class.javaObjectType,
                        Int::class.javaObjectType,
                        Int::class.javaObjectType,
                        ApiClientConfig.SearchConfig.DefaultResultsConfig::class.java,
                        ApiClientConfig.SearchConfig.DefaultResultsConfig::class.java,
                        Map::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
            // Arguments follow the parameter order of the lookup: nineteen property values, then
            // the mask, then null for the marker parameter. In a Kotlin default-argument
            // constructor, a set bit selects the declared default of a parameter that has one. For
            // example, with overrides absent, mask0 is -2, so bit 18 stays set and overrides takes
            // its default while search_url_format keeps the value read.
            return localConstructor.newInstance(
                searchUrlFormat,
                ftsSearch,
                returnOneTypeOnly,
                brand,
                product,
                minThresholds,
                rankPenaltyConfig,
                maxBrandsToSearch,
                maxProductsToSearch,
                maxVibesToSearch,
                maxSuggestionsToReturn,
                minBrandsSearchLength,
                minProductsSearchLength,
                minVibesSearchLength,
                minSuggestionsSearchLength,
                minUncategorizedSearchLength,
                brandsDefaultConfig,
                productsDefaultConfig,
                overrides,
                mask0,
                null,
            )
        }
    }

    /**
     * Writes all nineteen keys in a fixed order, including those whose value is null; whether a
     * null is written or its name is dropped depends on the writer's serializeNulls setting.
     * maxBrandsToReturn is written under max_brands_to_search, the same key fromJson reads it
     * from.
     */
    override fun toJson(writer: JsonWriter, value_: ApiClientConfig.SearchConfig?) {
        // A null top-level value is rejected here; wrapping the adapter with nullSafe() writes
        // JSON null instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("search_url_format")
        stringAdapter.toJson(writer, value_.searchUrlFormat)
        writer.name("fts_search")
        booleanAdapter.toJson(writer, value_.ftsSearch)
        writer.name("return_one_type_only")
        booleanAdapter.toJson(writer, value_.returnOneTypeOnly)
        writer.name("brand")
        brandAdapter.toJson(writer, value_.brand)
        writer.name("product")
        productAdapter.toJson(writer, value_.product)
        writer.name("min_thresholds")
        minThresholdsAdapter.toJson(writer, value_.minThresholds)
        writer.name("rank_penalty_config")
        rankPenaltyConfigAdapter.toJson(writer, value_.rankPenaltyConfig)
        writer.name("max_brands_to_search")
        integerAdapter.toJson(writer, value_.maxBrandsToReturn)
        writer.name("max_products_to_search")
        integerAdapter.toJson(writer, value_.maxProductsToReturn)
        writer.name("max_vibes_to_search")
        integerAdapter.toJson(writer, value_.maxVibesToReturn)
        writer.name("max_suggestions_to_return")
        integerAdapter.toJson(writer, value_.maxSuggestionsToReturn)
        writer.name("min_brands_search_length")
        integerAdapter.toJson(writer, value_.minBrandsSearchLength)
        writer.name("min_products_search_length")
        integerAdapter.toJson(writer, value_.minProductsSearchLength)
        writer.name("min_vibes_search_length")
        integerAdapter.toJson(writer, value_.minVibesSearchLength)
        writer.name("min_suggestions_search_length")
        integerAdapter.toJson(writer, value_.minSuggestionsSearchLength)
        writer.name("min_uncategorized_search_length")
        integerAdapter.toJson(writer, value_.minUncategorizedSearchLength)
        writer.name("brands_default_config")
        defaultResultsConfigAdapter.toJson(writer, value_.brandsDefaultConfig)
        writer.name("products_default_config")
        defaultResultsConfigAdapter.toJson(writer, value_.productsDefaultConfig)
        writer.name("overrides")
        nullableMapOfStringSearchConfigAdapter.toJson(writer, value_.overrides)
        writer.endObject()
    }

    /**
     * The capacity of 50 matches the text exactly: 21 characters of prefix, 28 of type name and 1
     * closing parenthesis.
     */
    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(")
        append("ApiClientConfig.SearchConfig")
        append(')')
    }
}
