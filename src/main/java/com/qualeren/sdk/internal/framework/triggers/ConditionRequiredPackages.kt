/*
 * Holds a condition listing required package names, read from the JSON key "required_packages".
 */
package com.qualeren.sdk.internal.framework.triggers

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class ConditionRequiredPackages(
  @Json(name = "required_packages")
  val packages: Array<String>,
) : Condition {
  /**
   * Compares the arrays by contents, since array equality is by reference: ["a","b"] equals
   * ["a","b"] but not ["b","a"].
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as ConditionRequiredPackages

    if (!packages.contentEquals(other.packages)) return false

    return true
  }

  override fun hashCode(): Int {
    return packages.contentHashCode()
  }

  override fun toString(): String {
    return "ConditionRequiredPackages(packages=${packages.contentToString()})"
  }
}
