/*
 * Turns the callback-based MochaSdkSearch into a suspend call that returns the vibes of one type
 * for a keyword, wrapped in a Result.
 */
package com.qualeren.sdk

import java.util.Objects
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import logging.Logger

internal class VibesSearchCoroutine(
  private val type: Vibe.Type, private val keyword: String, private val search: MochaSdkSearch) {

  /**
   * Search for vibes of the given [type] given a [keyword]
   */
  suspend operator fun invoke(): Result<Vibes> {
    Objects.toString(type)
    Logger.log()

    // Suspends until the callback runs; a search error becomes Result.failure, and otherwise only
    // results that are Vibe instances are kept.
    return suspendCoroutine { continuation ->
      search.search(
          Search(keyword, SearchChannel.vibesChannel).vibes(type),
          { results ->
            val error = results.error
            if (error != null) {
              continuation.resume(Result.failure(error))
            } else {
              continuation.resume(Result.success(results.results.filterIsInstance<Vibe>()))
            }
          }
      )
    }
  }
}
