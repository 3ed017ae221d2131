/*
 * Maps JSON objects of six numeric fields to ApiBrandScore and back. fromJson reads each known key
 * as a double and rejects an explicit null with an error that names both the property and the JSON
 * key. It also records in a bitmask which fields it saw. If all six arrived, it calls the ordinary
 * constructor. Otherwise it reflectively calls the constructor that takes a default mask, so
 * ApiBrandScore supplies defaults for the missing fields, and it caches that constructor for
 * reuse.
 */
package com.qualeren.sdk.internal.framework.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ApiBrandScoreJsonAdapter(moshi: Moshi) : JsonAdapter<ApiBrandScore>() {
  val options: JsonReader.Options = JsonReader.Options.of("title", "description", "root_domain",
      "search_terms", "hashtags", "keywords")

  val doubleAdapter: JsonAdapter<Double> = moshi.adapter<Double>(Double::class.java, emptySet(),
      "title")

  @Volatile
  var constructorRef: Constructor<ApiBrandScore>? = null

  override fun fromJson(reader: JsonReader): ApiBrandScore {
    // The 0.0 start values only fill the primitive double parameters of the reflective
    // constructor. For fields whose mask bit stays set, the constructor applies its own default
    // instead of this value.
    var title: Double? = 0.0
    var description: Double? = 0.0
    var rootDomain: Double? = 0.0
    var searchTerms: Double? = 0.0
    var hashtags: Double? = 0.0
    var keywords: Double? = 0.0

    // A set bit marks a field that was not read, so its default value applies.
    var mask =  -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          title = doubleAdapter.fromJson(reader)
          if (title == null) {
            throw Util.unexpectedNull("title", "title", reader)
          }
          // Clears bit 0. Each later branch clears the next bit, up to bit 5 for keywords
          // (0xffffffdf).
          mask = mask and 0xfffffffe.toInt()
        }

        1 -> {
          description = doubleAdapter.fromJson(reader)
          if (description == null) {
            throw Util.unexpectedNull("description", "description", reader)
          }
          mask = mask and 0xfffffffd.toInt()
        }

        2 -> {
          rootDomain = doubleAdapter.fromJson(reader)
          if (rootDomain == null) {
            throw Util.unexpectedNull("rootDomain", "root_domain", reader)
          }
          mask = mask and 0xfffffffb.toInt()
        }

        3 -> {
          searchTerms = doubleAdapter.fromJson(reader)
          if (searchTerms == null) {
            throw Util.unexpectedNull("searchTerms", "search_terms", reader)
          }
          mask = mask and 0xfffffff7.toInt()
        }

        4 -> {
          hashtags = doubleAdapter.fromJson(reader)
          if (hashtags == null) {
            throw Util.unexpectedNull("hashtags", "hashtags", reader)
          }
          mask = mask and 0xffffffef.toInt()
        }

        5 -> {
          keywords = doubleAdapter.fromJson(reader)
          if (keywords == null) {
            throw Util.unexpectedNull("keywords", "keywords", reader)
          }
          mask = mask and 0xffffffdf.toInt()
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffc0 is -1 with the low six bits cleared, meaning all six keys were read. Example:
    // reading only title and keywords leaves mask 0xffffffde, with bits 1 to 4 still set, so the
    // else branch runs.
    if (mask == 0xffffffc0.toInt()) {
      // Every field was read, so the plain constructor is enough.
      return ApiBrandScore(
          title = title!!,
          description = description!!,
          rootDomain = rootDomain!!,
          searchTerms = searchTerms!!,
          hashtags = hashtags!!,
          keywords = keywords!!
      )
    } else {
      // Some fields are missing; the synthetic constructor fills in their defaults.
      val localConstructor: Constructor<ApiBrandScore> = this.constructorRef ?:
          (ApiBrandScore::class.java.getDeclaredConstructor(Double::class.javaPrimitiveType,
              Double::class.javaPrimitiveType, Double::class.javaPrimitiveType,
              Double::class.javaPrimitiveType, Double::class.javaPrimitiveType,
              Double::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it })
      // The arguments follow the parameter list of the constructor lookup: six doubles, then the
      // mask, then null for the marker parameter.
      return localConstructor.newInstance(title, description, rootDomain, searchTerms, hashtags,
          keywords, mask, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: ApiBrandScore?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Each value is written under the same snake-case key that fromJson expects, so the output
    // reads back.
    writer.name("title")
    doubleAdapter.toJson(writer, value.title)
    writer.name("description")
    doubleAdapter.toJson(writer, value.description)
    writer.name("root_domain")
    doubleAdapter.toJson(writer, value.rootDomain)
    writer.name("search_terms")
    doubleAdapter.toJson(writer, value.searchTerms)
    writer.name("hashtags")
    doubleAdapter.toJson(writer, value.hashtags)
    writer.name("keywords")
    doubleAdapter.toJson(writer, value.keywords)
    writer.endObject()
  }

  override fun toString(): String = buildString(35) {
    append("GeneratedJsonAdapter(").append("ApiBrandScore").append(')')
  }
}
