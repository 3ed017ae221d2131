package com.qualeren.sdk.sync.api

import com.qualeren.sdk.internal.framework.api.response.SyncItem
import com.squareup.moshi.JsonClass

/** A set of words that searches censor. */
@JsonClass(generateAdapter = true)
class ApiFilterWords(
    override val uid: String?,
    @JvmField val words: Array<String>?,
    override val diffOperation: String?,
) : SyncItem
