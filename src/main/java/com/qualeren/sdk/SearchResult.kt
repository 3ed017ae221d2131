package com.qualeren.sdk

/**
 * One result of a keyboard search: a brand, product, vibe, suggestion or quick link.
 */
interface SearchResult
