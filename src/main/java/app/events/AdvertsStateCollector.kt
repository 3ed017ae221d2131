/*
 * Coroutine body that ignores its scope and returns whatever owner.app.prepare() returns, so it
 * can be passed to async or launch.
 */
package app.events

import kotlinx.coroutines.CoroutineScope

class AdvertsStateCollector(
    private val owner: EventsController,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? = owner.app.prepare()

}
