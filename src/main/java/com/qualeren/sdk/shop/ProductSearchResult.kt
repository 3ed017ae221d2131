package com.qualeren.sdk.shop

import com.qualeren.sdk.Product

/** What a shop product search found: null when the search did not run (see ProductSearcher.search). */
class ProductSearchResult(@JvmField val products: List<Product>?)
