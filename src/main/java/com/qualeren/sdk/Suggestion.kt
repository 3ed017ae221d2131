/*
 * A search result holding only suggested text, printed with that text quoted.
 */
package com.qualeren.sdk

import androidx.annotation.Keep

@Keep
data class Suggestion(val text: String) : SearchResult {

    override fun toString(): String = "Suggestion(text='$text')"
}
