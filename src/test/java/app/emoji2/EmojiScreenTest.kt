package app.emoji2

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.ImageButton
import app.emoji3.EmojiAdapter
import com.jalbedor.sdk.VibeButtonAdapter
import com.qualeren.keyboard.framework.AbcBarView
import com.qualeren.keyboard.framework.kbconfig.KeyboardToolbarButton
import com.qualeren.keyboard.inputmethod.keyboard.Key
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import start.StartKeyboard
import start.startKeyboardHost
import stubs.server.StubServer
import testing.waitFor

/**
 * In the keyboard started in a text field, the emoji screen opens over the keyboard, text typed
 * into its search field filters the emojis, and a picked emoji goes into the text field and leads
 * the recent emojis the next time the screen opens; a tap on a category of the section bar shows its
 * emojis, and the screen rebuilt on a configuration change keeps that section. A pick goes through
 * SearchPresenter.accept: a pick that cannot be stored shows the error. The toolbar's emoji button
 * and the emoji key show one screen: the button closes what the key opened.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EmojiScreenTest {
    private lateinit var keyboard: StartKeyboard
    private val field get() = keyboard.field
    private val ime get() = keyboard.ime

    @Before
    fun setUp() {
        startKeyboardHost()
        keyboard = StartKeyboard()
    }

    @After
    fun tearDown() {
        EmojiScreenFactory.database(ime).clearAllTables()
        StubServer.stop()
    }

    /** Taps the emoji key and gives the emoji screen it opens. */
    private fun openEmojiScreen() = run {
        keyboard.tap(Key.CODE_EMOJI)
        shadowOf(Looper.getMainLooper()).idle()
        (ime.navigator.peek() as Emoji2Presenter).emojiScreen().emojiScreenViewHandler
    }

    @Test
    fun searchFiltersTheEmojisAndAPickedOneIsCommittedAndKeptAsRecent() {
        // The keyboard's emoji key opens the emoji screen.
        val screen = openEmojiScreen()
        assertSame(screen.binding.root, ime.keyboardContent)
        val grid = screen.binding.vibes.adapter as EmojiAdapter
        // No recent emojis yet: the first category shows (the sections load off the main thread).
        waitFor { grid.currentList.isNotEmpty() }
        assertEquals(EmojiRepository.EMOJI_LIST[0].items.map { it.text }, grid.currentList)

        // A tap on the search field: the keyboard shows under the screen, and what its keys type
        // into the field filters the grid.
        screen.binding.search.requestFocus()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, keyboard.keyboardView.visibility)
        keyboard.layout()
        for (key in "piz") keyboard.tap(key.code)
        waitFor { grid.currentList.size == 1 }
        assertEquals("piz", screen.binding.search.text.toString())
        assertEquals(listOf("\uD83C\uDF55"), grid.currentList)

        // A tap on the emoji commits it to the text field (SearchPresenter.accept gives the keys back
        // first, Emoji2Presenter.mapResult commits); once it is stored as recent off the main thread,
        // the search is left as its back button leaves it, the screen over the keyboard again.
        keyboard.layout()
        val presenter = screen.presenter as Emoji2Presenter
        screen.binding.vibes.getChildAt(0).performClick()
        assertEquals("\uD83C\uDF55", field.text.toString())
        waitFor { !presenter.focusRequested }
        assertEquals(listOf("\uD83C\uDF55"), presenter.repository.recentEmojis())
        assertFalse(screen.binding.search.hasFocus())
        assertEquals(View.GONE, screen.binding.searchBackButton.visibility)
        assertSame(screen.binding.root, ime.keyboardContent)
        assertEquals(View.INVISIBLE, keyboard.keyboardView.visibility)
        assertEquals("piz", screen.binding.search.text.toString())

        // Closed (as when the keyboard hides) and opened again, the screen leads with the recent emoji.
        ime.navigator.clear()
        assertEquals(View.VISIBLE, keyboard.keyboardView.visibility)
        val reopened = openEmojiScreen()
        val reopenedGrid = reopened.binding.vibes.adapter as EmojiAdapter
        waitFor { reopenedGrid.currentList.isNotEmpty() }
        assertEquals(listOf("\uD83C\uDF55"), (reopened.binding.vibes.adapter as EmojiAdapter).currentList)
    }

    @Test
    fun aPickedEmojiGoesInAtTheFieldsCursorWhichThenStandsRightAfterIt() {
        field.setText("ab")
        field.setSelection(1)
        val screen = openEmojiScreen()
        val grid = screen.binding.vibes.adapter as EmojiAdapter
        waitFor { grid.currentList.isNotEmpty() }
        keyboard.layout()
        val emoji = grid.currentList[0] as String
        screen.binding.vibes.getChildAt(0).performClick()
        assertEquals("a${emoji}b", field.text.toString())
        assertEquals(1 + emoji.length, field.selectionStart)
    }

    @Test
    fun theConfigsEmojiVibeButtonOpensTheEmojiScreen() {
        val button = VibeButtonAdapter(VibeButtonAdapter.VIBE_TYPE_EMOJI, ime.vibeButtons)
            .create(ime, ime, KeyboardToolbarButton(VibeButtonAdapter.VIBE_TYPE_EMOJI))
        button.onClick()
        shadowOf(Looper.getMainLooper()).idle()
        val screen = (ime.navigator.peek() as Emoji2Presenter).emojiScreen().emojiScreenViewHandler
        assertSame(screen.binding.root, ime.keyboardContent)
    }

    @Test
    fun theEmojiButtonClosesTheScreenTheEmojiKeyOpened() {
        keyboard.tap(Key.CODE_EMOJI)
        shadowOf(Looper.getMainLooper()).idle()
        ime.vibeButtons.emoji.value.onClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(ime.navigator.peek())
    }

    @Test
    fun aPickThatCannotBeStoredShowsTheErrorAndTheSearchKeepsTheKeys() {
        val screen = openEmojiScreen()
        val presenter = screen.presenter as Emoji2Presenter
        val grid = screen.binding.vibes.adapter as EmojiAdapter
        waitFor { grid.currentList.isNotEmpty() }
        screen.binding.search.requestFocus()
        shadowOf(Looper.getMainLooper()).idle()
        keyboard.layout()
        for (key in "piz") keyboard.tap(key.code)
        waitFor { grid.currentList.size == 1 }

        // The recent emojis' table is away: storing the pick fails (SearchPresenter.accept's error path).
        val db = EmojiScreenFactory.database(ime).openHelper.writableDatabase
        db.execSQL("ALTER TABLE recent_emojis RENAME TO recent_emojis_away")
        try {
            keyboard.layout()
            screen.binding.vibes.getChildAt(0).performClick()
            assertEquals("\uD83C\uDF55", field.text.toString())
            waitFor { ShadowToast.getTextOfLatestToast() != null }
            assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("no such table"))
            // The search is not left: its back button still shows.
            assertTrue(presenter.focusRequested)
            assertEquals(View.VISIBLE, screen.binding.searchBackButton.visibility)
        } finally {
            db.execSQL("ALTER TABLE recent_emojis_away RENAME TO recent_emojis")
        }
    }

    @Test
    fun aTypedQueryShowsItsEmojisInThePreviewRowWhereATappedOneIsCommitted() {
        // The screen closed and opened again (its presenter lives on with the keyboard) still searches.
        openEmojiScreen()
        ime.navigator.clear()
        val screen = openEmojiScreen()
        waitFor { (screen.binding.vibes.adapter as EmojiAdapter).currentList.isNotEmpty() }

        // The keys type into the search field: the matching emojis show in the preview row, over the toolbar.
        screen.binding.search.requestFocus()
        shadowOf(Looper.getMainLooper()).idle()
        keyboard.layout()
        for (key in "ban") keyboard.tap(key.code)
        val row = screen.contentPreviewList
        val preview = row.adapter as ContentPreviewAdapter
        waitFor { preview.items == listOf("\uD83C\uDF4C") }
        assertSame(screen.backgroundContainer, ime.overlay)
        assertEquals(View.VISIBLE, row.visibility)
        assertEquals(View.GONE, screen.emptyContentPreview.visibility)

        // A query nothing matches shows the row's empty view.
        keyboard.tap('q'.code)
        waitFor { row.visibility == View.GONE }
        assertEquals(View.VISIBLE, screen.emptyContentPreview.visibility)
        assertEquals(emptyList<Any>(), preview.items)

        // Back to a matching query, the found emoji tapped in the row goes into the text field.
        keyboard.tap(Key.CODE_DELETE)
        waitFor { preview.items == listOf("\uD83C\uDF4C") && row.visibility == View.VISIBLE }
        keyboard.layout()
        row.getChildAt(0).performClick()
        assertEquals("\uD83C\uDF4C", field.text.toString())
    }

    @Test
    fun theSearchBackButtonLeavesTheSearchAndGivesTheKeysBackToTheField() {
        val screen = openEmojiScreen()
        val grid = screen.binding.vibes.adapter as EmojiAdapter
        waitFor { grid.currentList.isNotEmpty() }
        assertEquals(View.GONE, screen.binding.searchBackButton.visibility)

        // Searching: the back button shows and the keys type into the search field.
        screen.binding.search.requestFocus()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, screen.binding.searchBackButton.visibility)
        keyboard.layout()
        for (key in "piz") keyboard.tap(key.code)
        waitFor { grid.currentList.size == 1 }

        // Back: the search field lets go of the keys, the button hides, the screen is over the
        // keyboard again and the emoji screen stays open.
        screen.binding.searchBackButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(screen.binding.search.hasFocus())
        assertEquals(View.GONE, screen.binding.searchBackButton.visibility)
        assertSame(screen.binding.root, ime.keyboardContent)
        assertEquals(View.INVISIBLE, keyboard.keyboardView.visibility)
        assertSame(ime.navigator.peek(), screen.presenter)
        keyboard.layout()
        screen.binding.vibes.getChildAt(0).performClick()
        assertEquals("\uD83C\uDF55", field.text.toString())
        assertEquals("piz", screen.binding.search.text.toString())
    }

    @Test
    fun emptiedSearchShowsTheDefaultEmojisAgainAndTheFieldsOwnTextDoesNotFilter() {
        val screen = openEmojiScreen()
        val grid = screen.binding.vibes.adapter as EmojiAdapter
        val firstCategory = EmojiRepository.EMOJI_LIST[0].items.map { it.text }
        waitFor { grid.currentList.isNotEmpty() }

        // Text updates of the edited field itself (the search field does not have the keys) leave the grid.
        field.setText("pizza")
        ime.onUpdateSelection(0, 0, 5, 5, -1, -1)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(firstCategory, grid.currentList)

        screen.binding.search.requestFocus()
        keyboard.layout()
        for (key in "ba") keyboard.tap(key.code)
        waitFor { grid.currentList.size == 1 }
        assertEquals(listOf("\uD83C\uDF4C"), grid.currentList)
        repeat(2) { keyboard.tap(Key.CODE_DELETE) }
        waitFor { grid.currentList.size > 1 }
        assertEquals("", screen.binding.search.text.toString())
        assertEquals(firstCategory, grid.currentList)
    }

    @Test
    fun aTappedSectionOfTheSectionBarShowsItsCategorysEmojis() {
        val screen = openEmojiScreen()
        val grid = screen.binding.vibes.adapter as EmojiAdapter
        waitFor { grid.currentList.isNotEmpty() }
        keyboard.layout()
        val bar = screen.binding2.recyclerView
        val second = EmojiRepository.EMOJI_LIST[1]

        // The bar lists the categories (no recent emojis yet); a tap on the second one shows its emojis.
        assertEquals(EmojiRepository.EMOJI_LIST.size, bar.adapter!!.itemCount)
        bar.getChildAt(1).performClick()
        waitFor { grid.currentList == second.items.map { it.text } }
        val sections = (bar.adapter as EmojiResultsAdapter).sections.map { it as app.category.CategoryEntry }
        assertEquals(listOf(false, true), sections.take(2).map { it.selected })
        assertEquals(second, sections[1].category)
    }

    @Test
    fun theAbcBarHoldsTheSectionsAndItsAbcButtonBringsTheKeysBack() {
        val screen = openEmojiScreen()
        waitFor { (screen.binding.vibes.adapter as EmojiAdapter).currentList.isNotEmpty() }
        keyboard.layout()
        // The screen's abc bar shows the section bar after its abc button.
        val abcBar = keyboard.findAll<AbcBarView>().single()
        assertTrue(screen.binding2.recyclerView in keyboard.descendants(abcBar) && screen.binding2.recyclerView.width > 0)

        keyboard.findAll<ImageButton>(abcBar).single { it !== abcBar.backspace }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(ime.navigator.peek())
        assertNull(ime.keyboardContent)
        assertEquals(View.VISIBLE, keyboard.keyboardView.visibility)
    }

    @Test
    fun aConfigurationChangeRebuildsTheScreenWithTheSelectedSection() {
        keyboard.tap(Key.CODE_EMOJI)
        shadowOf(Looper.getMainLooper()).idle()
        val presenter = ime.navigator.peek() as Emoji2Presenter
        val screen = presenter.emojiScreen().emojiScreenViewHandler
        waitFor { (screen.binding.vibes.adapter as EmojiAdapter).currentList.isNotEmpty() }
        keyboard.layout()
        screen.binding2.recyclerView.getChildAt(1).performClick()
        val second = EmojiRepository.EMOJI_LIST[1].items.map { it.text }

        ime.onConfigurationChanged(ime.resources.configuration)
        shadowOf(Looper.getMainLooper()).idle()
        val rebuilt = presenter.emojiScreen().emojiScreenViewHandler
        assertNotSame(screen, rebuilt)
        assertSame(rebuilt.binding.root, ime.keyboardContent)
        val grid = rebuilt.binding.vibes.adapter as EmojiAdapter
        waitFor { grid.currentList == second }
        val sections = (rebuilt.binding2.recyclerView.adapter as EmojiResultsAdapter).sections
        assertEquals(listOf(false, true), sections.take(2).map { (it as app.category.Section).selected })
    }
}
