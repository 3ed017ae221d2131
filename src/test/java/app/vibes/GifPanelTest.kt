package app.vibes

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.os.Handler
import android.os.Looper
import android.text.InputType
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.work.testing.WorkManagerTestInitHelper
import app.network.NetworkCallback
import app.network.NetworkMonitor
import com.qualeren.keyboard.framework.MochaIME
import com.qualeren.keyboard.inputmethod.keyboard.Key
import com.qualeren.keyboard.utils.PlaceholderImageView
import com.redraw.keyboard.theme.free2017goldkeyboard.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers
import db.SdkHolder
import javax.inject.Provider
import start.StartKeyboard
import stubs.server.StubServer
import testing.waitFor
import vibes.MediaItem
import vibes.VibesSearchScreen
import ub.AppInitializer
import java.io.File
import testing.setOnline

/**
 * In a started keyboard, the config's gifs button shows the GIF panel (GifVibesPresenter); it
 * lists Tenor's categories as its sections (VibesSectionsAdapter), a tapped category searches for
 * its term, and a tapped GIF reaches the field as a FileProvider content URI, since the field takes
 * GIFs; sent GIFs lead the recent section; while the search field has the keys and no query, a
 * preview row (VibeAdapter) lists Tenor's featured GIFs. The button (MochaSdkQuickLinksCompanion, a
 * VibeEditorPresenter) is disabled where the field takes no GIFs.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GifPanelTest {
    private val context = RuntimeEnvironment.getApplication()
    private lateinit var ime: MochaIME
    private lateinit var keyboard: StartKeyboard
    private lateinit var networkObserverProvider: Provider<*>
    private val connectivity get() = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    @Before
    fun setUp() {
        StubServer.start(8910)
        WorkManagerTestInitHelper.initializeTestWorkManager(context)
        AppInitializer.initialize(context)
        // FileProvider keeps each authority's folders for the process; each test's app has its own.
        ReflectionHelpers.getStaticField<HashMap<*, *>>(FileProvider::class.java, "sCache").clear()
        // The app's network monitor over this test's device (the app makes one per process), which is online.
        networkObserverProvider = SdkHolder.privateInstance.networkObserverProvider
        val monitor = NetworkMonitor(context, Handler(Looper.getMainLooper()))
        SdkHolder.privateInstance.networkObserverProvider = Provider { monitor }
        setOnline(true)
    }

    @After
    fun tearDown() {
        SdkHolder.privateInstance.networkObserverProvider = networkObserverProvider
        StubServer.stop()
    }

    private fun startKeyboard(mimeTypes: Array<String>?, inputType: Int = InputType.TYPE_CLASS_TEXT) {
        keyboard = StartKeyboard(contentTypes = mimeTypes) { this.inputType = inputType }
        ime = keyboard.ime
    }

    /** In a field that takes GIFs, the GIF panel opened by its button, with Tenor's categories listed. */
    private fun openPanel(): GifVibesPresenter {
        startKeyboard(arrayOf("image/gif"))
        gifsButtonView().performClick()
        waitFor { keyboard.layout(); titles().size == 3 }
        return ime.navigator.peek() as GifVibesPresenter
    }

    /** The config's gifs button and its view. */
    private fun gifsButton() = ime.toolbarButtons.single { it is MochaSdkQuickLinksCompanion } as MochaSdkQuickLinksCompanion

    private fun gifsButtonView() = keyboard.toolbarButtonView<MochaSdkQuickLinksCompanion>()

    @Test
    fun theGifButtonShowsCategoriesSearchesOneAndSendsAGifIntoTheField() {
        startKeyboard(arrayOf("image/gif"))
        // Once input started and the GIF service listed its categories, the button takes taps.
        waitFor { keyboard.layout(); gifsButton().hasCategories }
        assertTrue(gifsButtonView().isEnabled)
        gifsButtonView().performClick()

        // Tenor's categories from the stand-in server, as the panel's sections.
        waitFor { keyboard.layout(); titles().size == 3 }
        assertEquals(listOf("#happy", "#cat", "#goodnight"), titles())

        // A category searches for its term: cat-happy and dog-happy; "cat-happy-still" has no
        // preview format and is left out. Its sponsored GIF finds no fill (the ad network's
        // stand-in), so no ad row leads them.
        (rows<TextView>().first { it !is EditText }.parent as View).performClick()
        waitFor { keyboard.layout(); results().isNotEmpty() }
        assertEquals(2, results().size)
        results().first().performClick()

        waitFor { keyboard.received.isNotEmpty() }
        val clip = keyboard.received.single().clip
        assertEquals("image/gif", clip.description.getMimeType(0))
        assertEquals("content://${context.packageName}.vibes/vibes/cat-happy.gif", clip.getItemAt(0).uri.toString())
        assertTrue(File(ime.cacheDir, "com.qualeren.keyboard.vibes/cat-happy.gif").length() > 0)
    }

    @Test
    fun thePreviewRowListsTheFeaturedGifsAndATappedOneIsSent() {
        val panel = openPanel()
        assertFalse(panel.preview.isShown)
        // The search field tapped and no query typed: Tenor's featured GIFs (loadPreview) in the
        // preview row (VibeAdapter), each cell as high as the row's GIFs and as wide as its ratio makes it.
        panel.searchField.requestFocus()
        val row = panel.preview.adapter as ListAdapter<*, *>
        waitFor { keyboard.layout(); panel.preview.childCount == 4 }
        assertEquals(listOf("cat-dance", "cat-happy", "dog-happy", "moon"), row.currentList.map { (it as MediaItem).vibe.id })
        val cell = panel.preview.getChildAt(2)
        val height = context.resources.getDimensionPixelSize(R.dimen.mocha_content_preview_gifs_height)
        assertEquals(height, cell.layoutParams.height)
        assertEquals((height * (row.currentList[2] as MediaItem).widthHeightRatio).toInt(), cell.layoutParams.width)

        // A typed query hides it; the GIF tapped in it goes to the field being edited.
        keyboard.tap('d'.code)
        keyboard.layout()
        assertFalse(panel.preview.isShown)
        keyboard.tap(Key.CODE_DELETE)
        waitFor { keyboard.layout(); panel.preview.childCount == 4 }
        panel.preview.getChildAt(2).performClick()
        waitFor { keyboard.received.isNotEmpty() }
        assertEquals("dog-happy.gif", keyboard.received.single().clip.getItemAt(0).uri.lastPathSegment)
        assertEquals("", keyboard.field.text.toString())
    }

    @Test
    fun aQueryTypedIntoTheSearchFieldListsTheServersGifsForItAndOneIsSent() {
        val panel = openPanel()

        // A tap on the search field: the keyboard shows under the panel and its keys type the query.
        panel.searchField.requestFocus()
        keyboard.layout()
        assertEquals(View.VISIBLE, keyboard.keyboardView.visibility)
        for (key in "dog") keyboard.tap(key.code)
        assertEquals("dog", panel.searchField.text.toString())
        waitFor { keyboard.layout(); results().size == 1 }

        // The GIF goes to the field being edited, not to the search field.
        results().single().performClick()
        waitFor { keyboard.received.isNotEmpty() }
        assertEquals("dog-happy.gif", keyboard.received.single().clip.getItemAt(0).uri.lastPathSegment)
        assertEquals("", keyboard.field.text.toString())
    }

    @Test
    fun theEditedFieldsOwnTextIsNoQueryAndAnEmptiedQueryEmptiesTheGrid() {
        val panel = openPanel()
        val grid = panel.results.adapter as ListAdapter<*, *>
        (rows<TextView>().first { it !is EditText }.parent as View).performClick()
        waitFor { grid.currentList.size == 2 }

        // Text updates of the edited field itself (the search field does not have the keys) search nothing.
        keyboard.field.setText("dog")
        ime.onUpdateSelection(0, 0, 3, 3, -1, -1)
        repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertEquals(2, grid.currentList.size)

        panel.searchField.requestFocus()
        keyboard.layout()
        for (key in "dog") keyboard.tap(key.code)
        waitFor { grid.currentList.size == 1 }
        repeat(3) { keyboard.tap(Key.CODE_DELETE) }
        waitFor { grid.currentList.isEmpty() }
        assertEquals("", panel.searchField.text.toString())
        assertTrue(grid.currentList.isEmpty())
    }

    @Test
    fun sentGifsLeadTheRecentSectionOnceEach() {
        startKeyboard(arrayOf("image/gif"))
        gifsButtonView().performClick()
        waitFor { keyboard.layout(); titles().size == 3 }
        // "#happy" finds cat-happy, then dog-happy: sent as dog, cat, dog again.
        (rows<TextView>().first { it !is EditText }.parent as View).performClick()
        waitFor { keyboard.layout(); results().size == 2 }
        for ((sent, gif) in listOf(1, 0, 1).withIndex()) {
            results()[gif].performClick()
            waitFor { keyboard.received.size == sent + 1 }
        }

        // Shown again, the panel leads with the recent section: dog-happy, then cat-happy.
        gifsButtonView().performClick()
        waitFor { keyboard.layout(); ime.keyboardContent?.findViewById<View>(R.id.icon) != null }
        (ime.keyboardContent!!.findViewById<View>(R.id.icon)!!.parent as View).performClick()
        waitFor { keyboard.layout(); results().size == 2 }
        for (gif in 0..1) {
            results()[gif].performClick()
            waitFor { keyboard.received.size == 4 + gif }
        }
        assertEquals(listOf("dog-happy", "cat-happy", "dog-happy", "dog-happy", "cat-happy"),
            keyboard.received.map { it.clip.getItemAt(0).uri.lastPathSegment!!.removeSuffix(".gif") })
    }

    @Test
    fun offlineThePanelShowsTheNoConnectionBarOverSkeletonCellsUntilTheDeviceIsOnlineAgain() {
        setOnline(false)
        startKeyboard(arrayOf("image/gif"))
        gifsButtonView().performClick()
        val screen = ((ime.navigator.peek() as GifVibesPresenter).searchHandler as VibesSearchScreen).view
        // The screen's error state in the content's place: the bar's text over a grid of skeleton
        // cells that fills the list (4 a row).
        waitFor { keyboard.layout(); screen.binding.resultsList.childCount > 0 }
        assertTrue(screen.binding.errorGroup.isShown)
        assertFalse(screen.binding.contentBinding.root.isShown)
        assertFalse(screen.binding.loadingView.isShown)
        assertEquals("No internet connection", screen.binding.errorText.text.toString())
        val list = screen.binding.resultsList
        assertEquals(0, list.adapter!!.itemCount % 4)
        assertEquals(1, list.itemDecorationCount)

        // Back online (the monitor's network callback): the panel's content, with Tenor's categories.
        val network = connectivity.activeNetwork!!
        val callbacks = { shadowOf(connectivity).networkCallbacks.filterIsInstance<NetworkCallback>() }
        setOnline(true)
        callbacks().forEach { it.onAvailable(network) }
        waitFor { keyboard.layout(); screen.binding.contentBinding.root.isShown }
        assertFalse(screen.binding.errorGroup.isShown)
        waitFor { keyboard.layout(); titles().containsAll(listOf("#happy", "#cat", "#goodnight")) }

        // Offline again: the same error state, its list set up once (no second spacing).
        setOnline(false)
        callbacks().forEach { it.onLost(network) }
        waitFor { keyboard.layout(); screen.binding.errorGroup.isShown }
        assertEquals(1, list.itemDecorationCount)
    }

    @Test
    fun aFieldThatTakesNoImagesHasTheGifButtonDisabled() {
        startKeyboard(null)
        waitFor { keyboard.layout(); gifsButton().disabled }
        // Shown disabled, it takes no taps.
        assertFalse(gifsButtonView().isEnabled)
        assertFalse(gifsButtonView().isClickable)
    }

    @Test
    fun aNumberFieldHasTheGifButtonDisabledThoughItTakesGifs() {
        startKeyboard(arrayOf("image/gif"), InputType.TYPE_CLASS_NUMBER)
        // The categories' answer does not enable it again.
        waitFor { keyboard.layout(); gifsButton().hasCategories }
        assertTrue(gifsButton().disabled)
        assertFalse(gifsButtonView().isEnabled)
    }

    private inline fun <reified T : View> rows(): List<T> = keyboard.findAll(ime.keyboardContent ?: return emptyList())

    private fun titles() = rows<TextView>().map { it.text.toString() }.filter { it.isNotEmpty() }

    /** The GIFs listed (VibesAdapter's grid; the preview row above the sections is a plain row). */
    private fun results() = rows<PlaceholderImageView>().filter { (it.parent as RecyclerView).layoutManager is GridLayoutManager }
}
