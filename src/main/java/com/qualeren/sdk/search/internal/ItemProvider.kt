package com.qualeren.sdk.search.internal

/** A list's adapter that hands the impression tracker the item at a position. */
interface ItemProvider {
    fun itemAt(position: Int): Any?
}
