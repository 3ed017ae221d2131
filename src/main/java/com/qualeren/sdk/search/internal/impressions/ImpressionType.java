package com.qualeren.sdk.search.internal.impressions;

/** The kinds of widget rows whose impressions are counted. */
public enum ImpressionType {
    SUGGESTION,
    BRAND,
    PRODUCT,
    QUICK_LINK,
    QUERY
}
