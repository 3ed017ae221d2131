/*
 * Converts a Location to and from a JSON object with keys "lat", "long", "radius" and "name",
 * reading them in any key order and writing all four in that fixed order.
 */
package com.qualeren.sdk.internal.framework.triggers

import com.qualeren.sdk.internal.framework.triggers.ConditionLocation.Location
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@OptIn(ExperimentalStdlibApi::class)
public class ConditionLocation_LocationJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Location>() {
  private val options: JsonReader.Options = JsonReader.Options.of("lat", "long", "radius", "name")

  /**
   * Used for both "lat" and "long", since both are nullable Doubles.
   */
  private val latAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "lat")

  private val radiusAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "radius")

  private val nameAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")

  public override fun fromJson(reader: JsonReader): Location {
    reader.beginObject()

    var latitude: Double? = null
    var longitude: Double? = null
    var radius: Int? = null
    var name: String? = null
    // Tracks whether "name" appeared, because name is a mutable body property set after
    // construction rather than a constructor argument.
    var name_set: Boolean = false

    while (reader.hasNext()) {
      // Indices follow the options order: 0 lat, 1 long, 2 radius, 3 name; -1 marks an unknown
      // name, which must be skipped along with its value.
      when (reader.selectName(options)) {
        0 -> latitude = latAdapter.fromJson(reader)
        1 -> longitude = latAdapter.fromJson(reader)
        2 -> radius = radiusAdapter.fromJson(reader)
        3 -> {
          name = nameAdapter.fromJson(reader)
          name_set = true
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // For example, {"lat":1.5,"long":2.0,"radius":100,"x":true} yields Location(1.5, 2.0, 100),
    // with name left null and "x" skipped.
    val result = Location(
        lat = latitude,
        long = longitude,
        radius = radius
    )

    // When "name" is absent, the property keeps its declared default of null.
    if (name_set) {
      result.name = name
    }

    return result
  }

  public override fun toJson(writer: JsonWriter, value_: Location?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("lat")
    latAdapter.toJson(writer, value_.lat)
    writer.name("long")
    latAdapter.toJson(writer, value_.long)
    writer.name("radius")
    radiusAdapter.toJson(writer, value_.radius)
    writer.name("name")
    val name = value_.name
    nameAdapter.toJson(writer, name)
    writer.endObject()
  }

  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("ConditionLocation.Location").append(')') }
}
