/*
 * Runs PackDetailsLoader only once the fragment's lifecycle reaches STARTED, suspending until
 * then.
 */
package app.stickers.pack

import androidx.lifecycle.whenStarted

internal class PackLifecycleLoader(private val fragment: PackFragment) {

  suspend fun load() {
    val loader = PackDetailsLoader(fragment)
    fragment.lifecycle.whenStarted {
      loader.load()
    }
  }
}
