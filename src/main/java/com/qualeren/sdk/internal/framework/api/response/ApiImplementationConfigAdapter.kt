/*
 * Converts an ApiImplementationConfig to and from a JSON object whose member names are not fixed.
 * fromJson reads each top-level member into one of two insertion-ordered maps: array values go
 * into lists, and everything else goes into properties. toJson writes properties first and lists
 * second inside one object, so a document that interleaved them comes back regrouped.
 */
package com.qualeren.sdk.internal.framework.api.response

import java.util.ArrayList
import java.util.LinkedHashMap
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

class ApiImplementationConfigAdapter : JsonAdapter<ApiClientConfig.ApiImplementationConfig>() {

    @FromJson
    override fun fromJson(reader: JsonReader): ApiClientConfig.ApiImplementationConfig {
        val properties = LinkedHashMap<String, Any?>()
        val lists = LinkedHashMap<String, Any?>()

        reader.beginObject()
        while (reader.hasNext()) {
            val propertyName = reader.nextName()
            // peek() reports BEGIN_ARRAY when the next value is an array
            val propertyValue = when (reader.peek()) {
                JsonReader.Token.BEGIN_ARRAY -> {
                    val list = ArrayList<Any?>()
                    reader.beginArray()
                    while (reader.hasNext()) {
                        // readJsonValue turns each element into Moshi's generic form, such as maps
                        // for objects, lists for arrays and doubles for numbers.
                        list.add(reader.readJsonValue())
                    }
                    reader.endArray()
                    list
                }
                else -> reader.readJsonValue()
            }
            // A repeated name overwrites in place, but a name seen once with an array and once
            // with a scalar ends up in both maps.
            when (propertyValue) {
                is List<*> -> lists.put(propertyName, propertyValue)
                else -> properties.put(propertyName, propertyValue)
            }
        }
        reader.endObject()

        return ApiClientConfig.ApiImplementationConfig(
            properties = properties,
            lists = lists
        )
    }

    @ToJson
    override fun toJson(writer: JsonWriter, config: ApiClientConfig.ApiImplementationConfig?) {
        val valueWriter = JsonValueWriter(writer)
        writer.beginObject()
        config?.properties?.forEach {
            writer.name(it.key)
            valueWriter.invoke(it.value)
        }
        config?.lists?.forEach {
            writer.name(it.key)
            writer.beginArray()
            (it.value as List<*>).forEach { item -> valueWriter.invoke(item) }
            // closes the array: empty-array scope 1, non-empty-array scope 2
            writer.endArray()
        }
        writer.endObject()
    }

}
