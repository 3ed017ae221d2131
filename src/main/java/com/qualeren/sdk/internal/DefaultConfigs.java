package com.qualeren.sdk.internal;

import com.qualeren.sdk.internal.framework.api.response.ApiClientConfig;
import com.qualeren.sdk.internal.framework.api.response.ApiProductScore;

/** The search settings used when the client config sets none. */
public final class DefaultConfigs {

    /** Without a products default config, no default products top up a list. */
    public static final ApiClientConfig.SearchConfig.DefaultResultsConfig defaultResults =
            new ApiClientConfig.SearchConfig.DefaultResultsConfig(false, false);

    /** Without a product score, the name, root domain and keywords weigh 1.0 each in ranked search. */
    public static final ApiProductScore productScore = new ApiProductScore(1.0d, 1.0d, 1.0d);

    /** Without min thresholds, ranked products are kept whatever their score. */
    public static final ApiClientConfig.SearchConfig.MinThresholds minThresholds =
            new ApiClientConfig.SearchConfig.MinThresholds(null, null);

    private DefaultConfigs() {
    }
}
