package com.qualeren.sdk.sync

/**
 * One page of a diff sync as [DiffResultParser] reads it: the items to add, update and delete
 * (deleted items carry only their uid), and [ref], the state the server reached with this page.
 */
class DiffResult(
    @JvmField val added: List<Any>,
    @JvmField val updated: List<Any>,
    @JvmField val deleted: List<String>,
    @JvmField val ref: String?,
)
