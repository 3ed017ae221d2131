package app.vibes

import android.util.Log
import app.ime.Editor
import app.ime.LifecycleListener
import app.ime.LifecycleOwner
import app.ime.Navigator
import app.vibe.VibeCapabilityResolver
import com.redraw.keyboard.theme.free2017goldkeyboard.R
import javax.inject.Provider
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import vibes.VibeEditorPresenter

/**
 * The keyboard's GIF toolbar button: a tap shows the GIF panel ([panel]). It is disabled where the
 * field takes no GIFs (VibeEditorPresenter) and when the GIF service lists no categories, asked
 * again ([loadCategories]) each time input starts in a field.
 */
class MochaSdkQuickLinksCompanion(
    editor: Editor,
    vibesCapabilityResolver: VibeCapabilityResolver,
    panel: Provider<*>,
    navigator: Navigator,
    lifecycleOwner: LifecycleOwner,
    scope: CoroutineScope,
) : VibeEditorPresenter(editor, vibesCapabilityResolver, panel, navigator, lifecycleOwner) {
    /** Whether the GIF service lists categories, as last asked. */
    @JvmField
    var hasCategories = false

    init {
        setIcon(R.drawable.mocha_vibes_gifs_toolbar_button)
        setLabel(R.string.mocha_vibes_gifs_title)
        // A failed ask leaves the button as the field made it.
        val failed = CoroutineExceptionHandler { _, e -> Log.w("GifsButton", "GIF categories not loaded", e) }
        lifecycleOwner.addLifecycleListener(object : LifecycleListener {
            override fun onStartInputView() = ask()
            override fun onRestartInputView() = ask()
            override fun onStartInput() = ask()
            private fun ask() {
                scope.launch(failed, block = loadCategories(this@MochaSdkQuickLinksCompanion))
            }
        })
    }

    /** Works the button's state out again for the field, then for the categories. */
    fun refresh() {
        refreshState()
        if (!hasCategories) setDisabled(true)
    }
}
