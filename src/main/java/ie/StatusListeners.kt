package ie

import java.util.concurrent.CopyOnWriteArrayList

/**
 * Listeners of one SDK status flag (sync running, content present); each hears the new value.
 */
class StatusListeners {
    private val listeners = CopyOnWriteArrayList<(Boolean) -> Unit>()

    fun addListener(listener: (Boolean) -> Unit) {
        listeners.addIfAbsent(listener)
    }

    fun removeListener(listener: (Boolean) -> Unit) {
        listeners.remove(listener)
    }

    fun notify(value: Boolean) {
        listeners.forEach { it(value) }
    }
}
