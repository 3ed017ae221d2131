/*
 * Reads and writes ApiKeyboardTheme objects as JSON with Moshi, mapping eleven wire keys onto its
 * properties, two of them in snake_case ("sorted_order", "created_at"). The options table, the
 * three delegate adapters and the when-branches in fromJson share one index order. selectName
 * returns a position in options, and that position picks both the adapter to call and the local
 * that receives the value. fromJson keeps every field nullable and passes all of them positionally
 * to the constructor, and toJson writes all eleven keys back in the same table order.
 */
package com.qualeren.sdk.internal.framework.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ApiKeyboardThemeJsonAdapter(moshi: Moshi) : JsonAdapter<ApiKeyboardTheme>() {
   /**
    * Each entry's position here is the index selectName returns, so inserting or reordering a key
    * means renumbering the matching branch in fromJson.
    */
   private val options: JsonReader.Options = JsonReader.Options.of("uid", "sorted_order", "created_at",
         "name", "iconImageUrl", "previewImageUrl", "borderedPreviewImageUrl", "themeUrl",
         "version", "checksum", "diffOperation")

   private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(),
         "uid")

   /**
    * Integer::class.java is the boxed class, so a JSON null under "sorted_order" yields a null
    * sortedOrder rather than an error.
    */
   private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Integer::class.java, setOf(),
         "sortedOrder")

   /**
    * Long::class.javaObjectType is the boxed type here, so a JSON null yields a null createdAt
    * instead of failing.
    */
   private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, setOf(),
         "createdAt")

   /**
    * A key missing from the object leaves its local null. A key that appears twice keeps only its
    * last value, since each branch simply overwrites.
    */
   public override fun fromJson(reader: JsonReader): ApiKeyboardTheme {
      var uid: String? = null
      var sortedOrder: Int? = null
      var createdAt: Long? = null
      var name: String? = null
      var iconImageUrl: String? = null
      var previewImageUrl: String? = null
      var borderedPreviewImageUrl: String? = null
      var themeUrl: String? = null
      var version: String? = null
      var checksum: String? = null
      var diffOperation: String? = null
      reader.beginObject()
      while (reader.hasNext()) {
         when (reader.selectName(options)) {
            -1 -> {
               // Keys not in options are dropped: skipName discards the name, and skipValue
               // discards its whole value, nested objects included.
               reader.skipName()
               reader.skipValue()
            }

            0 -> uid = stringAdapter.fromJson(reader)
            1 -> sortedOrder = integerAdapter.fromJson(reader)
            2 -> createdAt = longAdapter.fromJson(reader)
            3 -> name = stringAdapter.fromJson(reader)
            4 -> iconImageUrl = stringAdapter.fromJson(reader)
            5 -> previewImageUrl = stringAdapter.fromJson(reader)
            6 -> borderedPreviewImageUrl = stringAdapter.fromJson(reader)
            7 -> themeUrl = stringAdapter.fromJson(reader)
            8 -> version = stringAdapter.fromJson(reader)
            9 -> checksum = stringAdapter.fromJson(reader)
            10 -> diffOperation = stringAdapter.fromJson(reader)
         }
      }
      // endObject has to follow the loop so the reader sits just past this object when an
      // enclosing adapter carries on.
      reader.endObject()
      return ApiKeyboardTheme(uid, sortedOrder, createdAt, name, iconImageUrl, previewImageUrl,
            borderedPreviewImageUrl, themeUrl, version, checksum, diffOperation)
   }

   public override fun toJson(writer: JsonWriter, value_: ApiKeyboardTheme?) {
      // A null theme is refused here, so callers that may hold null need the nullSafe() wrapper
      // named in the message.
      if (value_ == null) {
         throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("uid")
      stringAdapter.toJson(writer, value_.uid)
      writer.name("sorted_order")
      integerAdapter.toJson(writer, value_.sortedOrder)
      writer.name("created_at")
      longAdapter.toJson(writer, value_.createdAt)
      writer.name("name")
      stringAdapter.toJson(writer, value_.name)
      writer.name("iconImageUrl")
      stringAdapter.toJson(writer, value_.iconImageUrl)
      writer.name("previewImageUrl")
      stringAdapter.toJson(writer, value_.previewImageUrl)
      writer.name("borderedPreviewImageUrl")
      stringAdapter.toJson(writer, value_.borderedPreviewImageUrl)
      writer.name("themeUrl")
      stringAdapter.toJson(writer, value_.themeUrl)
      writer.name("version")
      stringAdapter.toJson(writer, value_.version)
      writer.name("checksum")
      stringAdapter.toJson(writer, value_.checksum)
      writer.name("diffOperation")
      stringAdapter.toJson(writer, value_.diffOperation)
      writer.endObject()
   }

   /**
    * The capacity 38 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(",
    * 16 for "ApiKeyboardTheme" and 1 for ")".
    */
   public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ApiKeyboardTheme").append(')')
   }
}
