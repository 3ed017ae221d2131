package com.qualeren.sdk.internal.framework.data

/**
 * The kinds of content the SDK syncs. The order matters: SyncFactory and the diff loop pick the
 * syncer and the page size by ordinal. [key] names the type on the data API (refs/KEY) and in the
 * stored sync refs ("KEY-sync"); [workName] is the unique WorkManager name of its diff sync.
 */
enum class SyncDataType(@JvmField val key: String, @JvmField val workName: String) {
    ADVERTS("adverts", "Adverts-Sync"),
    BANNERS("banners", "Banners-Sync"),
    BRANDS("brands", "Brands-Sync"),
    BRANDS_KEYWORDS("brands_keywords", "BrandsKeywords-Sync"),
    CONFIG("client_config", "Config-Sync"),
    FILTER_WORDS("filter_words", "FilterWords-Sync"),
    KEYBOARD_THEMES("keyboard_themes", "KeyboardThemes-Sync"),
    PRODUCTS("products", "Products-Sync"),
    PRODUCTS_KEYWORDS("products_keywords", "ProductsKeywords-Sync"),
    QUICK_LINKS("quicklinks", "QuickLinks-Sync"),
    SUGGESTIONS("suggestions", "Suggestions-Sync"),
    TRIGGERS("triggers", "Triggers-Sync"),
    VIBES("vibes", "Vibes-Sync");

    companion object {
        /** The type of that enum name, or null. */
        @JvmStatic
        fun find(name: String): SyncDataType? = entries.firstOrNull { it.name == name }
    }
}
