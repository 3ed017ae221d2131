/*
 * Holds one keyboard theme as received from the API, with nullable fields so that partial records
 * still parse. It turns that record into either the public KeyboardTheme or a KeyboardThemeEntity.
 * toKeyboardTheme enforces which fields are required. toSyncRequest only needs uid and stores the
 * whole record as JSON produced by the Moshi adapter for this class.
 */
package com.qualeren.sdk.internal.framework.api.response

import com.qualeren.sdk.KeyboardTheme
import com.qualeren.sdk.MochaSdkException
import com.qualeren.sdk.internal.framework.database.KeyboardThemeEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi

/**
 * Used internally for serializing/deserializing API requests/responses.
 */
@JsonClass(generateAdapter = true)
data class ApiKeyboardTheme(
    @Json(name = "uid") override val uid: String?,
    @Json(name = "sorted_order") val sortedOrder: Int?,
    @Json(name = "created_at") val createdAt: Long?,
    @Json(name = "name") val name: String?,
    @Json(name = "iconImageUrl") val iconImageUrl: String?,
    @Json(name = "previewImageUrl") val previewImageUrl: String?,
    @Json(name = "borderedPreviewImageUrl") val borderedPreviewImageUrl: String?,
    @Json(name = "themeUrl") val themeUrl: String?,
    @Json(name = "version") val version: String?,
    @Json(name = "checksum") val checksum: String?,
    @Json(name = "diffOperation") override val diffOperation: String?
) : SyncItem {
    /**
     * Fields are checked in argument order, and a MochaSdkException names the first null one.
     * createdAt alone falls back to the current time, and diffOperation is not carried over.
     */
    fun toKeyboardTheme(): KeyboardTheme {
        return KeyboardTheme(
            id = uid ?: throw MochaSdkException("ApiKeyboardTheme Missing: uid"),
            sortOrder = sortedOrder ?: throw MochaSdkException("ApiKeyboardTheme Missing: sortedOrder"),
            createdAt = createdAt ?: System.currentTimeMillis(),
            name = name ?: throw MochaSdkException("ApiKeyboardTheme Missing: name"),
            version = version ?: throw MochaSdkException("ApiKeyboardTheme Missing: version"),
            checksum = checksum ?: throw MochaSdkException("ApiKeyboardTheme Missing: checksum"),
            urls = KeyboardTheme.Urls(
                iconImage = iconImageUrl ?: throw MochaSdkException("ApiKeyboardTheme Missing: iconImageUrl"),
                previewImage = previewImageUrl ?: throw MochaSdkException("ApiKeyboardTheme Missing: previewImageUrl"),
                borderedPreviewImage = borderedPreviewImageUrl ?: throw MochaSdkException("ApiKeyboardTheme Missing: borderedPreviewImageUrl"),
                theme = themeUrl ?: throw MochaSdkException("ApiKeyboardTheme Missing: themeUrl")
            )
        )
    }

    /**
     * Throws only when uid is null; null values in the other fields do not stop it.
     */
    @Throws(MochaSdkException::class)
    fun toSyncRequest(adapterFactory: Moshi): KeyboardThemeEntity {
        // The JSON string is a full serialization of this object through the same adapter type
        // that parses it.
        return KeyboardThemeEntity(
            0,
            uid ?: throw MochaSdkException("ApiKeyboardTheme Missing: uid"),
            adapterFactory.adapter(ApiKeyboardTheme::class.java).toJson(this)
        )
    }
}
