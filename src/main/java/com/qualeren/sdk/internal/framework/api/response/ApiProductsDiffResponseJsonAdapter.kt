/*
 * Reads and writes the product diff payload, an object holding a "delete" array of strings and an
 * "insert" array of ApiProduct. The insert array is decoded element by element through the
 * ApiProduct adapter that Moshi resolves, so each product follows that adapter's key mapping.
 * Either array may be absent, and then it reaches ApiProductsDiffResponse as null rather than
 * empty.
 */
package com.qualeren.sdk.internal.framework.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class ApiProductsDiffResponseJsonAdapter(moshi: Moshi) :
      JsonAdapter<ApiProductsDiffResponse>() {
   /**
    * The wire keys are singular and the properties plural: "delete" fills deletes and "insert"
    * fills inserts.
    */
   private val options: JsonReader.Options = JsonReader.Options.of("delete", "insert")

   private val stringArrayAdapter: JsonAdapter<Array<String>?> = moshi.adapter(Types.arrayOf(String::class.java), setOf(), "deletes")

   /**
    * Types.arrayOf(ApiProduct::class.java) asks Moshi for an ApiProduct[] adapter, which hands
    * each element to the adapter for ApiProduct.
    */
   private val productArrayAdapter: JsonAdapter<Array<ApiProduct>?> = moshi.adapter(Types.arrayOf(ApiProduct::class.java), setOf(), "inserts")

   public override fun fromJson(reader: JsonReader): ApiProductsDiffResponse {
      var deletes: Array<String>? = null
      var inserts: Array<ApiProduct>? = null
      reader.beginObject()
      while (reader.hasNext()) {
         when (reader.selectName(options)) {
            -1 -> {
               reader.skipName()
               reader.skipValue()
            }

            0 -> deletes = stringArrayAdapter.fromJson(reader)
            1 -> inserts = productArrayAdapter.fromJson(reader)
         }
      }
      reader.endObject()
      return ApiProductsDiffResponse(deletes, inserts)
   }

   public override fun toJson(writer: JsonWriter, value_: ApiProductsDiffResponse?) {
      if (value_ == null) {
         throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("delete")
      stringArrayAdapter.toJson(writer, value_.deletes)
      writer.name("insert")
      productArrayAdapter.toJson(writer, value_.inserts)
      writer.endObject()
   }

   /**
    * 45 is 21 + 23 + 1, the exact length of the returned text.
    */
   public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("ApiProductsDiffResponse").append(')')
   }
}
