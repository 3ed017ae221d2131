package com.qualeren.sdk.internal.repository.quicklinks

import androidx.lifecycle.MutableLiveData
import app.MochaApp
import com.qualeren.sdk.QuickLink
import com.qualeren.sdk.internal.framework.database.QuickLinkWithAnalytics
import com.qualeren.sdk.internal.framework.links.LinkFactory
import com.qualeren.sdk.internal.framework.route.QuickLinkNavigator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The SDK's quick links and their switches: the list (empty until [load] reads the synced quick
 * links), the enabled/visible flags MochaSdk.QuickLinks sets, and the navigator that opens a
 * clicked quick link (asking the app's QuickLinksController first).
 */
class QuickLinksRepository {
    val quickLinks = MutableLiveData<List<QuickLink>>(emptyList())

    @JvmField
    var enabled: Boolean = true

    @JvmField
    var visible: Boolean = true

    val quickLinkRouter: QuickLinkNavigator by lazy { MochaApp.framework.quickLinkNavigatorProvider.get() }

    /** Reads the quick links of the database (as the last sync left them) into [quickLinks]. */
    fun load() {
        val framework = MochaApp.framework
        framework.coroutineScopeProvider.get().launch(Dispatchers.IO) {
            val linkFactory = LinkFactory(framework.preferences)
            val rows = framework.databaseHolder.getDatabase().quickLinksDao().getQuickLinks()
            quickLinks.postValue(rows.map { row ->
                val entity = (row as QuickLinkWithAnalytics).quickLink
                QuickLink(entity.uid, entity.title, linkFactory.create(entity.link), entity.thumbnail, entity.packageName, entity.fallbackUrl)
            })
        }
    }
}
