package com.qualeren.keyboard.framework

import android.app.Application
import android.text.InputType
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.emoji2.EmojiRepository
import app.emoji2.EmojiScreenFactory
import com.qualeren.keyboard.inputmethod.latin.suggestions.SuggestionStripView
import com.redraw.keyboard.theme.free2017goldkeyboard.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.StartKeyboard
import start.startKeyboardHost
import stubs.server.StubServer

/**
 * Emoji suggestions in the toolbar's strip (MochaIME.interceptSuggestedWords and
 * interceptPickedSuggestedWordInfo): a typed word that names an emoji offers it first, a picked
 * emoji replaces the word and is stored as recent.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EmojiSuggestionsTest {

    @Before
    fun setUp() {
        startKeyboardHost()
    }

    @After
    fun tearDown() {
        StubServer.stop()
    }

    private fun StartKeyboard.type(word: String) = word.forEach { tap(it.code) }

    private fun StartKeyboard.stripWords(): List<TextView> {
        val strip = findAll<SuggestionStripView>(inputView.findViewById<View>(R.id.toolbar)!!).first()
        val words = strip.stripVisibilityGroup.suggestionStripView as ViewGroup
        return (0 until words.childCount).map { words.getChildAt(it) as TextView }
    }

    private fun StartKeyboard.recentEmojis() =
        EmojiRepository(EmojiScreenFactory.database(ime).recentEmojisDao()).recentEmojis()

    @Test
    fun aTypedWordNamingAnEmojiOffersItAndThePickedEmojiReplacesTheWordAndIsRecent() {
        val keyboard = StartKeyboard()
        // "of" is a word of the name "face with tears of joy" (and "office" a word of the dictionary).
        keyboard.type("of")
        val words = keyboard.stripWords()
        assertEquals("\uD83D\uDE02", words[0].text.toString())
        assertEquals("office", words[1].text.toString())

        words[0].performClick()
        assertEquals("\uD83D\uDE02", keyboard.field.text.toString())
        assertEquals(listOf("\uD83D\uDE02"), keyboard.recentEmojis())
    }

    @Test
    fun aWordWithNoLongerWordStillOffersItsEmojis() {
        // No dictionary word completes "cat" or "heart": the strip shows their emojis alone.
        val keyboard = StartKeyboard()
        keyboard.type("cat")
        assertEquals(listOf("\uD83D\uDC31"), keyboard.stripWords().map { it.text.toString() })
        keyboard.tap(' '.code)
        keyboard.type("heart")
        assertTrue(keyboard.stripWords().any { it.text.toString() == "\u2764\uFE0F" })
    }

    @Test
    fun noEmojiInAWebEmailFieldAndAPlainSymbolPickIsNotStoredAsRecent() {
        // A web email field shows the dictionary's words but no emoji.
        val email = StartKeyboard(setUpField = {
            setSingleLine()
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS
        })
        email.type("of")
        assertEquals(listOf("office"), email.stripWords().map { it.text.toString() })

        // The star is outside the supplementary planes and the symbol blocks the pick checks, so it
        // is committed but not kept as a recent emoji.
        val keyboard = StartKeyboard()
        keyboard.type("star")
        val star = keyboard.stripWords()[0]
        assertEquals("\u2B50", star.text.toString())
        star.performClick()
        assertEquals("\u2B50", keyboard.field.text.toString())
        assertEquals(emptyList<String>(), keyboard.recentEmojis())
    }
}
