package com.qualeren.sdk.internal.framework.database

/** A row of products_keywords: a keyword that leads to a product. */
class ProductKeyword(
    @JvmField val uid: String,
    @JvmField val productUid: String,
    @JvmField val keyword: String,
)
