package mivilor.cache

import org.json.JSONArray

/** Stores an item's thumbnail URLs in one column, as a JSON array. */
class ItemEntityAdapter {
    fun fromList(urls: List<String>?): String? = urls?.let { JSONArray(it).toString() }

    fun toList(json: String?): List<String>? = json?.let { text ->
        val array = JSONArray(text)
        List(array.length()) { array.getString(it) }
    }
}
