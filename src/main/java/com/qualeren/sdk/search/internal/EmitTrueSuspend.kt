/*
 * Suspend function object that emits true into the search holder's network observer when invoked.
 */
package com.qualeren.sdk.search.internal

import kotlinx.coroutines.CoroutineScope

internal class EmitTrueSuspend(
  private val searchModel: SearchStateHolder
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    ho.a_2.h()
    searchModel.networkObserver.emit(true)
  }

}
