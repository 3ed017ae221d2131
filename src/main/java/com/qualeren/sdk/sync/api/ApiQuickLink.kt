package com.qualeren.sdk.sync.api

import com.qualeren.sdk.internal.framework.api.response.SyncItem
import com.squareup.moshi.JsonClass

/** A quick link as the server sends it ("m" is its value, used for ordering). */
@JsonClass(generateAdapter = true)
class ApiQuickLink(
    override val uid: String?,
    @JvmField val title: String?,
    @JvmField val link: String?,
    @JvmField val thumbnail: String?,
    @JvmField val androidPackageName: String?,
    @JvmField val fallbackUrl: String?,
    @JvmField val value: Double?,
    override val diffOperation: String?,
) : SyncItem
