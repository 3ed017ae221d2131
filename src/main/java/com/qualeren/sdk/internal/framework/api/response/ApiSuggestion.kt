package com.qualeren.sdk.internal.framework.api.response

import com.squareup.moshi.JsonClass

/** A search suggestion: its text is the uid, "v" its priority. */
@JsonClass(generateAdapter = true)
class ApiSuggestion(
    override val uid: String?,
    @JvmField val value: Int?,
    @JvmField val categories: Array<String>?,
    override val diffOperation: String?,
) : SyncItem
