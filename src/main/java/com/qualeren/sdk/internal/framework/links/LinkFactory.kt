package com.qualeren.sdk.internal.framework.links

import com.qualeren.sdk.MochaLink
import com.qualeren.sdk.internal.framework.data.AppPreferences

/** Makes the public link of a synced item from its stored URL. */
class LinkFactory(@JvmField val preferences: AppPreferences) {
    fun create(url: String?): MochaLink = MochaLink(url)
}
