package com.qualeren.sdk.internal.framework.database.sql

/**
 * The full-text tables of mocha.db: one per searched table, over the columns the searches rank
 * (see the TableSpec uses in the search code).
 */
class TableData {
    @JvmField
    val ftsTables: List<FtsTable> = listOf(
        FtsTable("brands", TOKENIZER, "title", "short_name", "root_domain", "keywords", "search_terms", "hashtags"),
        FtsTable("products", TOKENIZER, "name", "short_name", "sector", "root_domain", "keywords"),
        FtsTable("suggestions", TOKENIZER, "uid"),
        FtsTable("vibes", TOKENIZER, "name", "keywords"),
    )

    companion object {
        /** Replaced by the stemmer the StemmerResolver picks when the tables are made. */
        const val TOKENIZER = "stemmer"
    }
}
