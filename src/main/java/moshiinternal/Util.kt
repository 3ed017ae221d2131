package moshiinternal

/** Moshi's internal Util (its generated adapters' null and missing-property errors), as the QA overlay's adapter imports it. */
typealias Util = com.squareup.moshi.internal.Util
