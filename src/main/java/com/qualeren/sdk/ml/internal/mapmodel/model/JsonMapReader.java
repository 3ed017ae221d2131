/*
 * Lets a Moshi JsonReader be passed wherever a one-argument Kotlin function is expected: invoke
 * casts its argument to JsonReader, calls readMap and rethrows any IOException unchecked. Keys
 * keep the order they appear in the JSON, and a repeated key overwrites the earlier value while
 * keeping the earlier key's position in the map.
 */
package com.qualeren.sdk.ml.internal.mapmodel.model;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;

import java.io.IOException;
import java.io.UncheckedIOException;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Reads a JSON object into a LinkedHashMap, decoding each value with the value adapter.
// Kind 0 expects map values, any other kind expects list values; missing values become empty.
public final class JsonMapReader extends Lambda implements Function1 {
   /**
    * Chooses the value shape: 0 means map values, and every other number means list values.
    */
   public final int kind;
   /**
    * Decodes each value; the result is cast to Map or List according to kind, so an adapter that
    * returns another type fails with a ClassCastException.
    */
   public final JsonAdapter valueAdapter;

   public JsonMapReader(JsonAdapter valueAdapter, int kind) {
      // Declares arity 1 to the Kotlin Lambda base, matching Function1.
      super(1);
      this.kind = kind;
      this.valueAdapter = valueAdapter;
   }

   public final Map readMap(JsonReader reader) throws IOException {
      int kind = this.kind;
      JsonAdapter valueAdapter = this.valueAdapter;
      switch (kind) {
         case 0: {
            // Throws at once on a null reader, before any JSON is consumed.
            Intrinsics.checkNotNullParameter(reader, "it");
            Map map = new LinkedHashMap<>();
            // Moshi throws here if the next token is not the start of an object.
            reader.beginObject();

            while (reader.hasNext()) {
               String name = reader.nextName();
               Intrinsics.checkNotNullExpressionValue(name, "it.nextName()");
               Map value = (Map) valueAdapter.fromJson(reader);
               // A null result from the adapter, for example for a JSON null, is stored as an
               // empty map, so callers never get null values.
               if (value == null) {
                  value = MapsKt.emptyMap();
               }

               map.put(name, value);
            }

            // Consumes the closing brace so the reader is left just past this object for whatever
            // reads next.
            reader.endObject();
            return map;
         }
         default: {
            Intrinsics.checkNotNullParameter(reader, "it");
            Map map = new LinkedHashMap<>();
            reader.beginObject();

            while (reader.hasNext()) {
               String name = reader.nextName();
               Intrinsics.checkNotNullExpressionValue(name, "it.nextName()");
               List value = (List) valueAdapter.fromJson(reader);
               if (value == null) {
                  value = CollectionsKt.emptyList();
               }

               map.put(name, value);
            }

            reader.endObject();
            return map;
         }
      }
   }

   @Override
   public final Object invoke(Object o) {
      try {
      switch (kind) {
         case 0:
            return readMap((JsonReader) o);
         default:
            return readMap((JsonReader) o);
      }
      } catch (IOException e) {
         throw new UncheckedIOException(e);
      }
   }
}
