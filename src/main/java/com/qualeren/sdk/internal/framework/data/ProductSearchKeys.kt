package com.qualeren.sdk.internal.framework.data

import com.qualeren.sdk.internal.framework.api.response.ApiClientConfig
import com.qualeren.sdk.internal.framework.api.response.ApiProductScore

/** The shortest joined product terms searched (min_products_search_length). */
object MinLengthKey : SearchConfigKey<Int> {
    override fun read(config: ApiClientConfig.SearchConfig): Int? = config.minProductsSearchLength
}

/** The most products returned (max_products_to_return). */
object ProductLimitKey : SearchConfigKey<Int> {
    override fun read(config: ApiClientConfig.SearchConfig): Int? = config.maxProductsToReturn
}

/** When default products top up a product list (products_default_config). */
object DefaultResultsKey : SearchConfigKey<ApiClientConfig.SearchConfig.DefaultResultsConfig> {
    override fun read(config: ApiClientConfig.SearchConfig): ApiClientConfig.SearchConfig.DefaultResultsConfig? =
        config.productsDefaultConfig
}

/** The weights of the product columns in ranked search (product). */
object ProductScoreKey : SearchConfigKey<ApiProductScore> {
    override fun read(config: ApiClientConfig.SearchConfig): ApiProductScore? = config.product
}

/** The lowest ranked-search scores kept (min_thresholds). */
object MinThresholdsKey : SearchConfigKey<ApiClientConfig.SearchConfig.MinThresholds> {
    override fun read(config: ApiClientConfig.SearchConfig): ApiClientConfig.SearchConfig.MinThresholds? =
        config.minThresholds
}
