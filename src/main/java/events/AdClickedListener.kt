package events

/**
 * Listeners told when an advert is clicked. Callers register a function with [addListener] and
 * remove it with [removeListener]; [onAdClicked] calls every registered one.
 */
class AdClickedListener {
    private val listeners = LinkedHashSet<() -> Unit>()

    @Synchronized
    fun addListener(listener: () -> Unit) {
        listeners.add(listener)
    }

    @Synchronized
    fun removeListener(listener: () -> Unit) {
        listeners.remove(listener)
    }

    fun onAdClicked() {
        val current = synchronized(this) { listeners.toList() }
        for (listener in current) {
            listener()
        }
    }
}
