package com.qualeren.sdk.internal.repository.quicklinks

import androidx.lifecycle.MutableLiveData
import com.qualeren.sdk.QuickLink

/**
 * The SDK's quick links and their switches. Only what the search widget reads so far: the list
 * (empty until something loads it) and the enabled/visible flags MochaSdk.QuickLinks sets.
 */
class QuickLinksRepository {
    val quickLinks = MutableLiveData<List<QuickLink>>(emptyList())

    @JvmField
    var enabled: Boolean = true

    @JvmField
    var visible: Boolean = true
}
