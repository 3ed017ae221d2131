/*
 * Converts ConditionRequiredPackages to and from a JSON object whose "required_packages" key holds
 * a string array, passing the array to Moshi's String-array adapter. Unlike the or-condition
 * adapter, the key is mandatory and must not be null.
 */
package com.qualeren.sdk.internal.framework.triggers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class ConditionRequiredPackagesJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ConditionRequiredPackages>() {
  private val options: JsonReader.Options = JsonReader.Options.of("required_packages")

  private val packagesAdapter: JsonAdapter<Array<String>> =
      moshi.adapter(Types.arrayOf(String::class.java), setOf(), "packages")

  override fun fromJson(reader: JsonReader): ConditionRequiredPackages {
    var packages: Array<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit null fails at once with an error naming both the property and its JSON
          // key, rather than being treated as absent.
          packages = packagesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("packages",
              "required_packages", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ConditionRequiredPackages(
        packages = packages ?: throw Util.missingProperty("packages", "required_packages", reader),
    )
  }

  override fun toJson(
    writer: JsonWriter,
    value: ConditionRequiredPackages?,
  ) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("required_packages")
    packagesAdapter.toJson(writer, value.packages)
    writer.endObject()
  }

  override fun toString(): String = buildString(capacity = 47) {
    append("GeneratedJsonAdapter(").append("ConditionRequiredPackages").append(')')
  }
}
