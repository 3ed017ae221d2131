/*
 * Converts an ApiTrigger to and from JSON by hand, with one sub-adapter per value type taken from
 * the given Moshi. fromJson matches each name against a fixed options table, fills local
 * variables, and builds the trigger once the object ends. toJson writes the same names in the same
 * order. Fields absent from the JSON stay null, so every trigger field may be null.
 */
package com.qualeren.sdk.internal.framework.api.response

import com.qualeren.sdk.internal.framework.triggers.Condition
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import org.threeten.bp.LocalDateTime

/**
 * Reads and writes an ApiTrigger (the triggers diff sync's items); all fields are optional. The
 * times go through the Moshi's LocalDateTime adapter, the conditions through its Condition factory.
 */
public class ApiTriggerJsonAdapter(moshi: Moshi) : JsonAdapter<ApiTrigger>() {
   /**
    * The position of each name is the index that selectName returns, so the when branches in
    * fromJson must keep this order. Most names are snake_case, but diffOperation is camelCase.
    */
   private val options: JsonReader.Options = JsonReader.Options.of("uid", "advert_id", "start_time",
         "end_time", "rate_limit_minutes", "conditions", "diffOperation")

   /**
    * One String adapter serves uid, advertId and diffOperation.
    */
   private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(), "uid")

   private val localDateTimeAdapter: JsonAdapter<LocalDateTime> = moshi.adapter(LocalDateTime::class.java,
         setOf(), "startTime")

   /**
    * A nullable Int adapter, so rate_limit_minutes may be null or absent.
    */
   private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Integer::class.java, setOf(), "rateLimitMinutes")

   /**
    * Conditions are read as an array through Moshi's adapter for Condition.
    */
   private val conditionArrayAdapter: JsonAdapter<Array<Condition>?> =
         moshi.adapter(Types.arrayOf(Condition::class.java), setOf(), "conditions")

   public override fun fromJson(reader: JsonReader): ApiTrigger {
      var uid: String? = null
      var advertId: String? = null
      var startTime: LocalDateTime? = null
      var endTime: LocalDateTime? = null
      var rateLimitMinutes: Int? = null
      var conditions: Array<Condition>? = null
      var diffOperation: String? = null
      reader.beginObject()
      while (reader.hasNext()) {
         // -1 means a name that is not in options. Both the name and its value are skipped, so
         // unknown keys are ignored.
         when (reader.selectName(options)) {
            -1 -> {
               reader.skipName()
               reader.skipValue()
            }

            0 -> uid = stringAdapter.fromJson(reader)
            1 -> advertId = stringAdapter.fromJson(reader)
            2 -> startTime = localDateTimeAdapter.fromJson(reader)
            3 -> endTime = localDateTimeAdapter.fromJson(reader)
            4 -> rateLimitMinutes = intAdapter.fromJson(reader)
            5 -> conditions = conditionArrayAdapter.fromJson(reader)
            6 -> diffOperation = stringAdapter.fromJson(reader)
         }
      }
      reader.endObject()
      // If a key appears twice, the last value wins. Missing keys stay null.
      return ApiTrigger(uid, advertId, startTime, endTime, rateLimitMinutes, conditions, diffOperation)
   }

   /**
    * Writes all seven names in a fixed order. A null trigger throws unless the adapter is wrapped
    * in nullSafe().
    */
   public override fun toJson(writer: JsonWriter, value_: ApiTrigger?) {
      if (value_ == null) {
         throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("uid")
      stringAdapter.toJson(writer, value_.uid)
      writer.name("advert_id")
      stringAdapter.toJson(writer, value_.advertId)
      writer.name("start_time")
      localDateTimeAdapter.toJson(writer, value_.startTime)
      writer.name("end_time")
      localDateTimeAdapter.toJson(writer, value_.endTime)
      writer.name("rate_limit_minutes")
      intAdapter.toJson(writer, value_.rateLimitMinutes)
      writer.name("conditions")
      conditionArrayAdapter.toJson(writer, value_.conditions)
      writer.name("diffOperation")
      stringAdapter.toJson(writer, value_.diffOperation)
      writer.endObject()
   }

   /**
    * Names the adapter and its type for debugging.
    */
   public override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("ApiTrigger").append(')')
   }
}
