package com.qualeren.sdk.internal.framework.api

import android.content.Context
import com.redraw.keyboard.theme.free2017goldkeyboard.R

/**
 * Where the SDK's HTTP APIs live. The code names each API by its host; the setting
 * R.string.mocha_sdk_base_url (when not blank) points them all at one server instead, each under
 * the first label of its host: "https://api.host-one.example/" becomes "<base>api/",
 * "https://data.host-two.example/data/" becomes "<base>data/", "https://track.host-two.example/"
 * becomes "<base>track/".
 */
class BaseUrls(@JvmField val base: String?) {

    constructor(context: Context) : this(context.getString(R.string.mocha_sdk_base_url))

    /** The URL to use for the API the code names by [url]. */
    fun resolve(url: String): String {
        val override = base?.trim()
        if (override.isNullOrEmpty()) {
            return url
        }
        val host = url.substringAfter("://").substringBefore('/')
        return override.trimEnd('/') + "/" + host.substringBefore('.') + "/"
    }
}
