package com.qualeren.sdk.internal;

import com.qualeren.sdk.internal.framework.api.response.ApiClientConfig;

/** The search settings used when the client config sets none. */
public final class DefaultConfigs {

    /** Without a products default config, no default products top up a list. */
    public static final ApiClientConfig.SearchConfig.DefaultResultsConfig defaultResults =
            new ApiClientConfig.SearchConfig.DefaultResultsConfig(false, false);

    private DefaultConfigs() {
    }
}
