package mj

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking

/**
 * kotlinx.coroutines' `runBlocking` in the form the compiled callers use: the block is a compiled
 * suspend lambda (a Function2 of scope and continuation), which Kotlin source cannot pass to
 * `runBlocking` as it stands.
 */
object DelayHelper {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun blockingResult(block: Any): Any? = runBlocking(block = block as suspend CoroutineScope.() -> Any?)
}
