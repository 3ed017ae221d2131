package com.qualeren.sdk.search.internal.impressions;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * The impressions the search widget recorded: for each row type, the hashes of the rows that were
 * seen (exposed to the app as MochaSdk.mochaSearchWidgetImpressions).
 */
public final class SearchImpressions {
    public final LinkedHashMap<ImpressionType, List<Integer>> hashesByType = new LinkedHashMap<>();

    /** A log line for one type: its name and how many rows were seen. */
    public static String summarize(LinkedHashMap<ImpressionType, List<Integer>> hashesByType, ImpressionType type) {
        List<Integer> hashes = hashesByType.get(type);
        return type + ": " + (hashes == null ? Collections.emptyList() : hashes).size();
    }
}
