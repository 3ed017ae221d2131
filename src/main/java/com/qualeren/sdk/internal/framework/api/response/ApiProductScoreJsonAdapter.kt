/*
 * Decodes and encodes ApiProductScore, three Double scores under "name", "root_domain" and
 * "keywords". fromJson records in a bit mask which keys it saw. When all three arrive it calls the
 * plain constructor. Otherwise it calls the Kotlin default-argument constructor through
 * reflection, so the class's own defaults fill the missing scores. That constructor is looked up
 * once and cached in constructorRef.
 */
package com.qualeren.sdk.internal.framework.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ApiProductScoreJsonAdapter(moshi: Moshi) :
      JsonAdapter<ApiProductScore>() {
   private val options: JsonReader.Options = JsonReader.Options.of("name", "root_domain", "keywords")

   /**
    * The primitive double adapter produces non-null values, so a JSON null for any score is
    * rejected instead of falling back to a default.
    */
   private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
         setOf(), "name")

   /**
    * Volatile makes a cached constructor visible to other threads. Two threads racing on a first
    * call both do the lookup and store equivalent constructors.
    */
   @Volatile
   private var constructorRef: Constructor<ApiProductScore>? = null

   public override fun fromJson(reader: JsonReader): ApiProductScore {
      // The 0.0 starting values are placeholders: if a key never arrives, its mask bit stays set
      // and the default-argument constructor ignores the value passed for it.
      var name_: Double? = 0.0
      var rootDomain: Double? = 0.0
      var keywords: Double? = 0.0
      // A cleared bit marks a property read from JSON; set bits keep the constructor defaults.
      var mask = -1
      reader.beginObject()
      while (reader.hasNext()) {
         when (reader.selectName(options)) {
            -1 -> {
               reader.skipName()
               reader.skipValue()
            }

            0 -> {
               name_ = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
               mask = mask and 1.inv()
            }

            1 -> {
               rootDomain = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rootDomain", "root_domain", reader)
               mask = mask and 2.inv()
            }

            2 -> {
               keywords = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("keywords", "keywords", reader)
               mask = mask and 4.inv()
            }
         }
      }
      reader.endObject()
      // The three reads clear bits 1, 2 and 4, and -1 with all three cleared is -8, so this test
      // passes only when every key was present.
      if (mask == -8) {
         return ApiProductScore(name_!!, rootDomain!!, keywords!!)
      }
      // With only "name" present, the mask is -1 and not 1, which is -2, so bits 2 and 4 stay set
      // and rootDomain and keywords take their declared defaults. The extra int parameter receives
      // the mask, and the marker parameter receives null.
      val constructor = constructorRef ?: ApiProductScore::class.java.getDeclaredConstructor(
            Double::class.javaPrimitiveType, Double::class.javaPrimitiveType,
            Double::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      return constructor.newInstance(name_, rootDomain, keywords, mask, null)
   }

   public override fun toJson(writer: JsonWriter, value_: ApiProductScore?) {
      if (value_ == null) {
         throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("name")
      doubleAdapter.toJson(writer, value_.name)
      writer.name("root_domain")
      doubleAdapter.toJson(writer, value_.rootDomain)
      writer.name("keywords")
      doubleAdapter.toJson(writer, value_.keywords)
      writer.endObject()
   }

   public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("ApiProductScore").append(')')
   }
}
