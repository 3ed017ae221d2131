package com.qualeren.sdk.internal.framework.database.stemming

/**
 * Picks the full-text tokenizer. The original build loads a native stemmer extension; it is not
 * served here, so SQLite's built-in porter stemmer stands in.
 */
class StemmerResolver {
    fun tokenizer(): String = "porter"
}
