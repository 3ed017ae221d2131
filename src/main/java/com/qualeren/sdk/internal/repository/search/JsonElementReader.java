package com.qualeren.sdk.internal.repository.search;

import java.util.List;

/**
 * One source of local search results (suggestions, products, vibes). Null means the source did
 * not search this query; an empty list that it found nothing.
 */
public interface JsonElementReader {
    List search(RawSearchQuery query);
}
