/*
 * Stores one payload and, at collect time, decides how to turn it into emissions from an integer
 * mode fixed at construction. The serializable constructor accepts any mode value, while the block
 * constructor always sets mode 1. Because the payload is held as Any, each branch casts it back to
 * the shape that its mode expects.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.qualeren.sdk.search.internal

import com.qualeren.sdk.internal.framework.database.DispatchingProvider

import java.io.Serializable

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.internal.combineInternal
import kotlinx.coroutines.flow.internal.flowScope

import transforms.CombineTransform

// One flow type for three behaviours: 0 combines an array of flows, 1 runs a flow builder block,
// anything else runs a scoped block against the collector.
class SwitchableFlow : Flow<Any?> {
  private val mode: Int
  private val payload: Any

  constructor(payload: Serializable, mode: Int) {
    this.mode = mode
    this.payload = payload
  }

  constructor(block: suspend FlowCollector<Any?>.() -> Unit) {
    this.mode = 1
    this.payload = block
  }

  override suspend fun collect(collector: FlowCollector<Any?>) {
    when (mode) {
      0 -> {
        // With mode 0 the payload must be an array of flows; any other payload throws
        // ClassCastException here.
        val flows = payload as Array<out Flow<Any?>>
        collector.combineInternal(
            flows,
            DispatchingProvider(flows, 6) as () -> Array<Any?>?,
            CombineTransform(1, null) as suspend FlowCollector<Any?>.(Array<Any?>) -> Unit
        )
      }
      1 -> flow(payload as suspend FlowCollector<Any?>.() -> Unit).collect(collector)
      else -> {
        val transform = payload as suspend CoroutineScope.(FlowCollector<Any?>) -> Unit
        // flowScope runs the block in a child scope, so collection returns only after coroutines
        // launched there finish.
        flowScope { transform(collector) }
      }
    }
  }
}
