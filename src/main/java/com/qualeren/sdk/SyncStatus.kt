/*
 * Holds one SyncData per synced data set, from adverts to vibes, and offers a shared default for a
 * status that has never synced.
 */
package com.qualeren.sdk

import androidx.annotation.Keep

@Keep
data class SyncStatus(
    val adverts: SyncData,
    val banners: SyncData,
    val brands: SyncData,
    val brandsKeywords: SyncData,
    val clientConfig: SyncData,
    val filterWords: SyncData,
    val keyboardThemes: SyncData,
    val products: SyncData,
    val productsKeywords: SyncData,
    val quickLinks: SyncData,
    val triggers: SyncData,
    val suggestions: SyncData,
    val vibes: SyncData,
) {
    companion object {
        /** Every data set empty and never synced. */
        @JvmField
        val NotSynced = SyncData(0).let {
            // The one SyncData(0) instance fills all thirteen fields, passed by position in
            // declaration order.
            SyncStatus(it, it, it, it, it, it, it, it, it, it, it, it, it)
        }
    }
}
