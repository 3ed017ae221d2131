package app.stickers.main

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject

/** Makes the stickers tab's model from the app context. */
internal class StickersViewModelFactory @Inject constructor(private val context: Context) : ViewModelProvider.Factory {
  @Suppress("UNCHECKED_CAST")
  override fun <T : ViewModel> create(modelClass: Class<T>): T = StickersViewModel(context.applicationContext) as T
}
