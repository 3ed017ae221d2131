/*
 * Maps ApiProduct.Creatives to and from a JSON object with two string keys, "product" and
 * "logosqr". fromJson skips unknown keys and leaves absent ones null before calling the
 * constructor. toJson refuses a null value and otherwise writes both keys in that order.
 */
package com.qualeren.sdk.internal.framework.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ApiProduct_CreativesJsonAdapter(moshi: Moshi) :
      JsonAdapter<ApiProduct.Creatives>() {
   private val options: JsonReader.Options = JsonReader.Options.of("product", "logosqr")

   /**
    * A single nullable-tolerant String adapter serves both keys, so a JSON null for either one
    * leaves that property null.
    */
   private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(),
         "thumbnail")

   public override fun fromJson(reader: JsonReader): ApiProduct.Creatives {
      var product: String? = null
      var logosqr: String? = null
      reader.beginObject()
      while (reader.hasNext()) {
         when (reader.selectName(options)) {
            -1 -> {
               reader.skipName()
               reader.skipValue()
            }

            0 -> product = stringAdapter.fromJson(reader)
            1 -> logosqr = stringAdapter.fromJson(reader)
         }
      }
      reader.endObject()
      return ApiProduct.Creatives(product, logosqr)
   }

   public override fun toJson(writer: JsonWriter, value_: ApiProduct.Creatives?) {
      if (value_ == null) {
         throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("product")
      stringAdapter.toJson(writer, value_.product)
      writer.name("logosqr")
      stringAdapter.toJson(writer, value_.logosqr)
      writer.endObject()
   }

   /**
    * 42 is the length of "GeneratedJsonAdapter(ApiProduct.Creatives)": 21 + 20 + 1.
    */
   public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("ApiProduct.Creatives").append(')')
   }
}
