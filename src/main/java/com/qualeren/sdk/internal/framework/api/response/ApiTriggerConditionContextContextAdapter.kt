/*
 * Moshi adapter that converts ConditionContext2 to and from a JSON string.
 */
package com.qualeren.sdk.internal.framework.api.response

import com.qualeren.sdk.internal.framework.triggers.ConditionContext2
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

public class ApiTriggerConditionContextContextAdapter {
   /**
    * Matching is exact and case-sensitive: only "browser" and "messaging" select those constants.
    * Any other string, "any" or unknown, gives ANY, so an unrecognised value comes back out as
    * "any".
    */
   @FromJson
   public fun fromString(string: String): ConditionContext2 = when (string) {
      "browser" -> {
         ConditionContext2.BROWSER
      }

      "messaging" -> {
         ConditionContext2.MESSAGING
      }

      else -> {
         ConditionContext2.ANY
      }
   }

   /**
    * The when lists every constant with no else branch, so adding a ConditionContext2 value breaks
    * compilation here, though fromString would still map that value's string to ANY.
    */
   @ToJson
   public fun toJson(context: ConditionContext2): String = when (context) {
      ConditionContext2.BROWSER -> "browser"
      ConditionContext2.MESSAGING -> "messaging"
      ConditionContext2.ANY -> "any"
   }
}
