package vibes

import androidx.lifecycle.MutableLiveData

/** The items of a vibes panel's preview row: loadPreview sets them, the row's adapter lists them. */
class VibesPreviewViewModel {
    val items = MutableLiveData<List<SearchEvent>>()
}
