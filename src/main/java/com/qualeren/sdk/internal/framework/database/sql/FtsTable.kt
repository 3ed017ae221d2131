package com.qualeren.sdk.internal.framework.database.sql

/**
 * A fts Table.
 *
 * @property name the main table this FTS data is modelling
 * @property tokenizer the tokenizer to use
 * @property rowidColumn the name of the column to use as the primary key reference, always rowid
 * @property columns the columns to use for the full text search
 * @property ftsTableName the generated FTS table, e.g users_fts
 */
class FtsTable(
    val name: String,
    val tokenizer: String,
    vararg val columns: String,
) {
    val rowidColumn = "rowid"
    /**
     * Derived from name, so a table named "users" gets "users_fts"; renaming the table renames its
     * FTS companion too.
     */
    val ftsTableName = "${name}_fts"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as FtsTable

        if (name != other.name) return false
        if (tokenizer != other.tokenizer) return false
        if (rowidColumn != other.rowidColumn) return false
        // Arrays compare by identity by default, so contentEquals is needed for two instances with
        // the same columns to match.
        if (!columns.contentEquals(other.columns)) return false
        if (ftsTableName != other.ftsTableName) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + tokenizer.hashCode()
        result = 31 * result + rowidColumn.hashCode()
        // contentHashCode keeps hashCode consistent with the contentEquals check in equals.
        result = 31 * result + columns.contentHashCode()
        result = 31 * result + ftsTableName.hashCode()
        return result
    }

    /**
     * Returns only the table name, so it can be interpolated directly into SQL text.
     */
    override fun toString(): String {
        return name
    }
}
