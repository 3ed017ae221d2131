/*
 * Reads and writes a ConditionMinAndroidVersion as a JSON object holding one "min_android_version"
 * key, whose value goes through Moshi's adapter for boxed Int so it may be null.
 */
package com.qualeren.sdk.internal.framework.triggers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@OptIn(ExperimentalStdlibApi::class)
public class ConditionMinAndroidVersionJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ConditionMinAndroidVersion>() {
  private val options: JsonReader.Options = JsonReader.Options.of("min_android_version")

  private val minAndroidVersionAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "minAndroidVersion")

  public override fun fromJson(reader: JsonReader): ConditionMinAndroidVersion {
    reader.beginObject()

    var minAndroidVersion: Int? = null

    // Any other key is skipped: selectName returns -1 without consuming the name, so skipName
    // precedes skipValue. Repeated keys keep the last value.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> minAndroidVersion = minAndroidVersionAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // An absent key gives a null minimum version.
    return ConditionMinAndroidVersion(
        minAndroidVersion = minAndroidVersion
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ConditionMinAndroidVersion?) {
    // A null ConditionMinAndroidVersion is refused with an exception instead of being written as
    // JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("min_android_version")
    minAndroidVersionAdapter.toJson(writer, value_.minAndroidVersion)
    writer.endObject()
  }

  /**
   * 48 is the exact length of the produced string.
   */
  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("ConditionMinAndroidVersion").append(')') }
}
