/*
 * Reads and writes ApiBrand objects as JSON through Moshi. fromJson scans the object once, using
 * selectName to map each of eighteen keys to an index. It then hands the value to a shared adapter
 * for that type: strings, the nested Creatives object, a boxed rank, string arrays or a boxed
 * boolean. No key is required: an absent key leaves its field null, and unrecognized keys are
 * skipped. toJson emits all eighteen keys with the same spelling as options, so a written brand
 * reads back through fromJson.
 */
package com.qualeren.sdk.internal.framework.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ApiBrandJsonAdapter(moshi: Moshi) : JsonAdapter<ApiBrand>() {
  /**
   * The index order is the contract with the when branches in fromJson: "uid" is 0 and
   * "diffOperation" is 17. Only "search_terms" uses snake case; it feeds the searchTerms property.
   */
  val options: JsonReader.Options = JsonReader.Options.of("uid", "type", "title", "shortName", "link",
      "offerLabel", "description", "creatives", "rank", "site", "rootDomain", "search_terms",
      "hashtags", "keywords", "searchUrl", "recommendable", "categories", "diffOperation")

  val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
      "uid")

  val creativesAdapter: JsonAdapter<ApiBrand.Creatives> =
      moshi.adapter<ApiBrand.Creatives>(ApiBrand.Creatives::class.java, emptySet(), "creatives")

  /**
   * Uses the boxed Integer type, so the adapter can yield null for a JSON null and rank stays
   * nullable.
   */
  val rankAdapter: JsonAdapter<Int?> = moshi.adapter<Int>(Int::class.javaObjectType, emptySet(),
      "rank")

  /**
   * One adapter serves four fields: searchTerms, hashtags, keywords and categories are all read
   * and written as JSON arrays of strings.
   */
  val stringArrayAdapter: JsonAdapter<Array<String>?> = moshi.adapter<Array<String>>(Types.arrayOf(String::class.java),
      emptySet(), "searchTerms")

  /**
   * Uses the boxed Boolean type for the same reason as rank, so recommendable can hold null.
   */
  val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean>(Boolean::class.javaObjectType,
      emptySet(), "recommendable")

  override fun fromJson(reader: JsonReader): ApiBrand {
    var uid: String? = null
    var type: String? = null
    var title: String? = null
    var shortName: String? = null
    var link: String? = null
    var offerLabel: String? = null
    var description: String? = null
    var creatives: ApiBrand.Creatives? = null
    var rank: Int? = null
    var site: String? = null
    var rootDomain: String? = null
    var searchTerms: Array<String>? = null
    var hashtags: Array<String>? = null
    var keywords: Array<String>? = null
    var searchUrl: String? = null
    var recommendable: Boolean? = null
    var categories: Array<String>? = null
    var diffOperation: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // Key 7 holds a nested object parsed by creativesAdapter. If a key repeats, the later value
      // replaces the earlier one.
      when (reader.selectName(options)) {
        0 -> uid = stringAdapter.fromJson(reader)
        1 -> type = stringAdapter.fromJson(reader)
        2 -> title = stringAdapter.fromJson(reader)
        3 -> shortName = stringAdapter.fromJson(reader)
        4 -> link = stringAdapter.fromJson(reader)
        5 -> offerLabel = stringAdapter.fromJson(reader)
        6 -> description = stringAdapter.fromJson(reader)
        7 -> creatives = creativesAdapter.fromJson(reader)
        8 -> rank = rankAdapter.fromJson(reader)
        9 -> site = stringAdapter.fromJson(reader)
        10 -> rootDomain = stringAdapter.fromJson(reader)
        11 -> searchTerms = stringArrayAdapter.fromJson(reader)
        12 -> hashtags = stringArrayAdapter.fromJson(reader)
        13 -> keywords = stringArrayAdapter.fromJson(reader)
        14 -> searchUrl = stringAdapter.fromJson(reader)
        15 -> recommendable = booleanAdapter.fromJson(reader)
        16 -> categories = stringArrayAdapter.fromJson(reader)
        17 -> diffOperation = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // The loop has consumed every name and value by this point, including unknown ones through the
    // skip branch, so the reader is at the closing brace.
    reader.endObject()
    return ApiBrand(
        uid = uid,
        type = type,
        title = title,
        shortName = shortName,
        link = link,
        offerLabel = offerLabel,
        description = description,
        creatives = creatives,
        rank = rank,
        site = site,
        rootDomain = rootDomain,
        searchTerms = searchTerms,
        hashtags = hashtags,
        keywords = keywords,
        searchUrl = searchUrl,
        recommendable = recommendable,
        categories = categories,
        diffOperation = diffOperation
    )
  }

  override fun toJson(writer: JsonWriter, value: ApiBrand?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("uid")
    stringAdapter.toJson(writer, value.uid)
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("shortName")
    stringAdapter.toJson(writer, value.shortName)
    writer.name("link")
    stringAdapter.toJson(writer, value.link)
    writer.name("offerLabel")
    stringAdapter.toJson(writer, value.offerLabel)
    writer.name("description")
    stringAdapter.toJson(writer, value.description)
    writer.name("creatives")
    creativesAdapter.toJson(writer, value.creatives)
    writer.name("rank")
    rankAdapter.toJson(writer, value.rank)
    writer.name("site")
    stringAdapter.toJson(writer, value.site)
    writer.name("rootDomain")
    stringAdapter.toJson(writer, value.rootDomain)
    // Written as "search_terms" to match the key fromJson looks for; writing "searchTerms" would
    // not read back into that field.
    writer.name("search_terms")
    stringArrayAdapter.toJson(writer, value.searchTerms)
    writer.name("hashtags")
    stringArrayAdapter.toJson(writer, value.hashtags)
    writer.name("keywords")
    stringArrayAdapter.toJson(writer, value.keywords)
    writer.name("searchUrl")
    stringAdapter.toJson(writer, value.searchUrl)
    writer.name("recommendable")
    booleanAdapter.toJson(writer, value.recommendable)
    writer.name("categories")
    stringArrayAdapter.toJson(writer, value.categories)
    writer.name("diffOperation")
    stringAdapter.toJson(writer, value.diffOperation)
    writer.endObject()
  }

  override fun toString(): String = buildString(30) {
    append("GeneratedJsonAdapter(").append("ApiBrand").append(')')
  }
}
