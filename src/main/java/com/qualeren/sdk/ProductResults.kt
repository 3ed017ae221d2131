/*
 * Wraps a list of Product results; only this module constructs it.
 */
package com.qualeren.sdk

import androidx.annotation.Keep

@Keep
public data class ProductResults internal constructor(
    public val products: List<Product>
)
