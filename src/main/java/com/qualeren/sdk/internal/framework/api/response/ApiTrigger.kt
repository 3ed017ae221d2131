/*
 * Holds one trigger record as received from the API, with a Moshi key name for each property.
 * toTrigger turns the record into an AdvertEntity. As a SyncItem it exposes uid and diffOperation.
 */
package com.qualeren.sdk.internal.framework.api.response


import com.qualeren.sdk.MochaSdkException
import com.qualeren.sdk.internal.framework.database.AdvertEntity
import com.qualeren.sdk.internal.framework.triggers.Condition
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.threeten.bp.LocalDateTime

/**
 * generateAdapter = true has Moshi use a dedicated adapter for this class, and the LocalDateTime
 * fields need a LocalDateTime adapter registered on the Moshi instance.
 */
@JsonClass(generateAdapter = true)
public class ApiTrigger(
      @Json(name = "uid")
      override val uid: String?,
      @Json(name = "advert_id")
      public val advertId: String?,
      @Json(name = "start_time")
      public val startTime: LocalDateTime?,
      @Json(name = "end_time")
      public val endTime: LocalDateTime?,
      @Json(name = "rate_limit_minutes")
      public val rateLimitMinutes: Int?,
      @Json(name = "conditions")
      public val conditions: Array<Condition>?,
      @Json(name = "diffOperation")
      override val diffOperation: String?,
) : SyncItem {
      /**
       * A missing uid throws MochaSdkException. A missing rate limit becomes 0 and missing
       * conditions become an empty array, while the first argument is always 0 and the seventh
       * always null.
       */
      public fun toTrigger(): AdvertEntity = AdvertEntity(0, uid ?: throw MochaSdkException("ApiTrigger Missing: uid"), advertId, startTime, endTime,
            rateLimitMinutes ?: 0, null, conditions = conditions ?: emptyArray())
}
