/*
 * Converts ApiSuggestion to and from JSON. The integer property value travels under the short key
 * "v", alongside "uid", "categories" and "diffOperation". Each recognised key is routed by its
 * options index to a nullable local, unknown keys are skipped, and the four locals go to the
 * constructor in order. toJson writes the four keys back in that same order, using the same wire
 * names fromJson expects.
 */
package com.qualeren.sdk.internal.framework.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class ApiSuggestionJsonAdapter(moshi: Moshi) : JsonAdapter<ApiSuggestion>() {
   /**
    * Index 1, "v", is the wire name of the value property, and branch 1 in fromJson assigns it.
    */
   private val options: JsonReader.Options = JsonReader.Options.of("uid", "v", "categories", "diffOperation")

   private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(),
         "uid")

   private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Integer::class.java, setOf(),
         "value")

   private val stringArrayAdapter: JsonAdapter<Array<String>?> = moshi.adapter(Types.arrayOf(String::class.java), setOf(), "categories")

   public override fun fromJson(reader: JsonReader): ApiSuggestion {
      var uid: String? = null
      var `value_`: Int? = null
      var categories: Array<String>? = null
      var diffOperation: String? = null
      reader.beginObject()
      while (reader.hasNext()) {
         when (reader.selectName(options)) {
            -1 -> {
               reader.skipName()
               reader.skipValue()
            }

            0 -> uid = stringAdapter.fromJson(reader)
            // A missing "v", or a JSON null under it, leaves value_ null, because this adapter is
            // for the boxed Integer type.
            1 -> `value_` = integerAdapter.fromJson(reader)
            2 -> categories = stringArrayAdapter.fromJson(reader)
            3 -> diffOperation = stringAdapter.fromJson(reader)
         }
      }
      reader.endObject()
      return ApiSuggestion(uid, `value_`, categories, diffOperation)
   }

   public override fun toJson(writer: JsonWriter, value_: ApiSuggestion?) {
      if (value_ == null) {
         throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("uid")
      stringAdapter.toJson(writer, value_.uid)
      writer.name("v")
      // value is written under "v", not "value", so the output matches what fromJson reads.
      integerAdapter.toJson(writer, value_.value)
      writer.name("categories")
      stringArrayAdapter.toJson(writer, value_.categories)
      writer.name("diffOperation")
      stringAdapter.toJson(writer, value_.diffOperation)
      writer.endObject()
   }

   /**
    * 35 is 21 + 13 + 1, the exact length of "GeneratedJsonAdapter(ApiSuggestion)".
    */
   public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("ApiSuggestion").append(')')
   }
}
