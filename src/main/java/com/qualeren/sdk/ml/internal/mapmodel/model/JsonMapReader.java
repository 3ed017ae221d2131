package com.qualeren.sdk.ml.internal.mapmodel.model;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import jh.s_2;
import jh.v_2;

import kj.r_2;

import vj.b_2;

import wj.l_2;

// Reads a JSON object into a LinkedHashMap, decoding each value with the value adapter.
// Kind 0 expects map values, any other kind expects list values; missing values become empty.
public final class JsonMapReader extends l_2 implements b_2 {
   public final int kind;
   public final s_2 valueAdapter;

   public JsonMapReader(s_2 valueAdapter, int kind) {
      this.kind = kind;
      this.valueAdapter = valueAdapter;
      super(1);
   }

   /**
    * Returns a new insertion-ordered map each call, so keys keep the order they appear in the JSON
    * object; a repeated key keeps its first position but the later value.
    */
   public final Map readMap(v_2 reader) {
      int kind = this.kind;
      s_2 valueAdapter = this.valueAdapter;
      switch (kind) {
         case 0: {
            // The reader must already be positioned at an object start, since the loop reads name
            // then value until the object ends.
            uj.a_2.q(reader, "it");
            Map map = new LinkedHashMap<>();
            reader.c();

            while (reader.j()) {
               String name = reader.n();
               uj.a_2.p(name, "it.nextName()");
               Map value = (Map) valueAdapter.b(reader);
               // A null decoded value is replaced by the shared empty map so callers never see
               // null entries.
               if (value == null) {
                  value = kj.s_2.b;
               }

               map.put(name, value);
            }

            reader.g();
            return map;
         }
         default: {
            uj.a_2.q(reader, "it");
            Map map = new LinkedHashMap<>();
            reader.c();

            while (reader.j()) {
               String name = reader.n();
               uj.a_2.p(name, "it.nextName()");
               List value = (List) valueAdapter.b(reader);
               // Same rule as kind 0, but with the shared empty list.
               if (value == null) {
                  value = r_2.b;
               }

               map.put(name, value);
            }

            reader.g();
            return map;
         }
      }
   }

   @Override
   public final Object invoke(Object o) {
      // Both branches call readMap, which does its own switch on kind.
      switch (kind) {
         case 0:
            return readMap((v_2) o);
         default:
            return readMap((v_2) o);
      }
   }
}
