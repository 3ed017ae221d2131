package com.qualeren.sdk.internal.framework.data

import com.qualeren.sdk.internal.framework.api.response.ApiClientConfig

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
