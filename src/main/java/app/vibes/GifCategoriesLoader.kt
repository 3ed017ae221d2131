package app.vibes

import com.qualeren.sdk.MochaSdk

/**
 * Coroutine body that checks whether GIF categories are available via
 * [MochaSdk.Gifs], stores the result on the vibes button and refreshes it.
 */
internal fun loadCategories(vibesButton: MochaSdkQuickLinksCompanion): suspend kotlinx.coroutines.CoroutineScope.() -> Unit = {
  vibesButton.hasCategories = MochaSdk.Gifs.getCategories().isNotEmpty()
  vibesButton.refresh()
}
