package core

/**
 * Told when a vibes sync has changed the content; screens showing vibes register to reload.
 */
class VibesSyncStatusContent {
    val observers = Observers()

    class Observers {
        private val list = mutableListOf<() -> Any?>()

        @Synchronized
        fun addObserver(observer: () -> Any?) {
            list += observer
        }

        @Synchronized
        fun removeObserver(observer: () -> Any?) {
            list -= observer
        }

        fun notifyObservers() {
            synchronized(this) { list.toList() }.forEach { it() }
        }
    }
}
