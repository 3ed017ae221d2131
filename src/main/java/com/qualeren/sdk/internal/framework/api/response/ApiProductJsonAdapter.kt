/*
 * Converts ApiProduct between JSON and objects through Moshi, covering fourteen keys that include
 * two string arrays and a nested Creatives object. fromJson walks the object once and routes each
 * recognised key through its delegate adapter into a nullable local. It then hands all the locals
 * to the ApiProduct constructor in a fixed positional order. toJson emits the same keys in the
 * same order. The nested Creatives value goes to whatever adapter this Moshi instance returns for
 * ApiProduct.Creatives.
 */
package com.qualeren.sdk.internal.framework.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class ApiProductJsonAdapter(moshi: Moshi) : JsonAdapter<ApiProduct>() {
   /**
    * "offer_label" is the only snake_case key and fills offerLabel. The index of each entry here
    * must agree with the branch numbers in fromJson.
    */
   private val options: JsonReader.Options = JsonReader.Options.of("uid", "name", "shortName", "sector",
         "price", "link", "offer_label", "rank", "rootDomain", "site", "keywords", "creatives",
         "categories", "diffOperation")

   private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(),
         "uid")

   private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Integer::class.java, setOf(),
         "rank")

   /**
    * One array adapter serves both keywords and categories, since both are Array<String>.
    * Types.arrayOf builds the String[] type that Moshi resolves.
    */
   private val stringArrayAdapter: JsonAdapter<Array<String>?> = moshi.adapter(Types.arrayOf(String::class.java), setOf(), "keywords")

   /**
    * The nested object is read and written by the adapter Moshi supplies for ApiProduct.Creatives,
    * so its key mapping is decided there and not here.
    */
   private val creativesAdapter: JsonAdapter<ApiProduct.Creatives?> = moshi.adapter(ApiProduct.Creatives::class.java, setOf(),
         "creatives")

   /**
    * No field here is required: a missing key, or one whose value is null, just leaves that
    * constructor argument null.
    */
   public override fun fromJson(reader: JsonReader): ApiProduct {
      var uid: String? = null
      var name: String? = null
      var shortName: String? = null
      var sector: String? = null
      var price: String? = null
      var link: String? = null
      var offerLabel: String? = null
      var rank: Int? = null
      var rootDomain: String? = null
      var site: String? = null
      var keywords: Array<String>? = null
      var creatives: ApiProduct.Creatives? = null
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
            1 -> name = stringAdapter.fromJson(reader)
            2 -> shortName = stringAdapter.fromJson(reader)
            3 -> sector = stringAdapter.fromJson(reader)
            4 -> price = stringAdapter.fromJson(reader)
            5 -> link = stringAdapter.fromJson(reader)
            6 -> offerLabel = stringAdapter.fromJson(reader)
            7 -> rank = integerAdapter.fromJson(reader)
            8 -> rootDomain = stringAdapter.fromJson(reader)
            9 -> site = stringAdapter.fromJson(reader)
            // Both array keys share stringArrayAdapter, and a JSON array becomes a String[] in
            // input order.
            10 -> keywords = stringArrayAdapter.fromJson(reader)
            11 -> creatives = creativesAdapter.fromJson(reader)
            12 -> categories = stringArrayAdapter.fromJson(reader)
            13 -> diffOperation = stringAdapter.fromJson(reader)
         }
      }
      reader.endObject()
      // The arguments are positional, so their order must track the ApiProduct constructor
      // exactly. Swapping two String arguments would still compile but would put the data in the
      // wrong properties.
      return ApiProduct(uid, name, shortName, sector, price, link, offerLabel, rank, rootDomain,
            site, keywords, creatives, categories, diffOperation)
   }

   public override fun toJson(writer: JsonWriter, value_: ApiProduct?) {
      if (value_ == null) {
         throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("uid")
      stringAdapter.toJson(writer, value_.uid)
      writer.name("name")
      stringAdapter.toJson(writer, value_.name)
      writer.name("shortName")
      stringAdapter.toJson(writer, value_.shortName)
      writer.name("sector")
      stringAdapter.toJson(writer, value_.sector)
      writer.name("price")
      stringAdapter.toJson(writer, value_.price)
      writer.name("link")
      stringAdapter.toJson(writer, value_.link)
      // offerLabel is written back under its snake_case wire name, so fromJson can read this
      // output again.
      writer.name("offer_label")
      stringAdapter.toJson(writer, value_.offerLabel)
      writer.name("rank")
      integerAdapter.toJson(writer, value_.rank)
      writer.name("rootDomain")
      stringAdapter.toJson(writer, value_.rootDomain)
      writer.name("site")
      stringAdapter.toJson(writer, value_.site)
      writer.name("keywords")
      stringArrayAdapter.toJson(writer, value_.keywords)
      writer.name("creatives")
      creativesAdapter.toJson(writer, value_.creatives)
      writer.name("categories")
      stringArrayAdapter.toJson(writer, value_.categories)
      writer.name("diffOperation")
      stringAdapter.toJson(writer, value_.diffOperation)
      writer.endObject()
   }

   /**
    * 32 is the exact length of "GeneratedJsonAdapter(ApiProduct)": 21 + 10 + 1.
    */
   public override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("ApiProduct").append(')')
   }
}
