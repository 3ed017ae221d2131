/*
 * Hands out the sticker pack screen's model by asking the injected provider for one, whatever
 * model class the caller requests.
 */
package app.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.stickers.pack.PackViewModel
import javax.inject.Inject
import javax.inject.Provider

/** Makes the sticker pack screen's model. */
internal class PackViewModelFactory @Inject constructor(private val provider: Provider<PackViewModel>) : ViewModelProvider.Factory {
  @Suppress("UNCHECKED_CAST")
  override fun <T : ViewModel> create(modelClass: Class<T>): T = provider.get() as T
}
