package livescore

import android.app.Application
import android.os.Looper
import android.view.View
import com.redraw.keyboard.theme.free2017goldkeyboard.R
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.StartKeyboard
import start.startKeyboardHost
import stubs.server.StubServer
import testing.setOnline

/**
 * In the keyboard: the config's "livescore" button (LiveScoreButtonAdapter, by class name), tapped
 * in the running keyboard's toolbar, shows LiveScorePresenter2's screen with the stub server's fixtures;
 * a score pushed on the socket changes the match's card; a server error shows the error state and
 * retry loads again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LiveScoreScreenTest {

    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        startKeyboardHost()
        setOnline(true)
    }

    @After
    fun tearDown() {
        StubServer.stop()
        System.clearProperty("stubserver.data")
    }

    @Test
    fun theButtonShowsTheFixturesInTheirTabsAndAPushedScoreChangesTheCard() {
        val keyboard = StartKeyboard()
        val presenter = open(keyboard)

        val view = presenter.view!!
        assertEquals(view.binding.root, keyboard.ime.viewsHandler.contentView)
        val fixtures = view.upcomingTab.value
        waitUntil { fixtures.items.isNotEmpty() }
        assertEquals(listOf(103, 104), fixtures.items.map { it.id })
        assertEquals("FA Cup", fixtures.items.first().competition?.name)

        // The second tab: matches playing now and played, latest first.
        val tabs = view.tabsList.value.adapter as uf.FilterTabsAdapter
        val tab = tabs.onCreateViewHolder(view.tabsList.value, 0)
        tabs.onBindViewHolder(tab, 1)
        tab.itemView.performClick()
        assertEquals(listOf(102, 101), fixtures.items.map { it.id })

        // Match 102 is being played: the socket pushes a home goal and its card shows it.
        val before = fixtures.items.first { it.id == 102 }.homeScore!!
        waitUntil { fixtures.items.first { it.id == 102 }.homeScore!! > before }
        val row = fixtures.onCreateViewHolder(view.binding.fixturesList, 0)
        fixtures.onBindViewHolder(row, fixtures.items.indexOfFirst { it.id == 102 })
        assertTrue(row.binding.fixtureCard.homeTeamScore.text.toString().toInt() > before)
        assertEquals(View.VISIBLE, row.binding.fixtureCard.liveScoreBubble.visibility)
    }

    @Test
    fun aServerErrorShowsTheErrorStateAndRetryLoadsAgain() {
        val keyboard = StartKeyboard()
        // The server answers the live-score fixtures with a malformed list.
        val broken = File.createTempFile("livescore", "").apply { delete(); mkdirs() }
        File(broken, "livescore.json").writeText(
            """{"bundles": {"${context.packageName}": 10}, "fixtures": ["not a fixture"]}""",
        )
        StubServer.stop()
        System.setProperty("stubserver.data", broken.path)
        StubServer.start(8910)
        val presenter = open(keyboard)

        val binding = presenter.view!!.binding
        waitUntil { presenter.loadState == LiveScoreLoadState.Failed && binding.retryView.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, binding.errorView.visibility)
        assertEquals(context.getString(R.string.mocha_livescore_unknown_error), binding.errorText.text.toString())

        // The server is back with its data: retry loads the fixtures.
        StubServer.stop()
        System.clearProperty("stubserver.data")
        StubServer.start(8910)
        binding.retryView.performClick()
        val fixtures = presenter.view!!.upcomingTab.value
        waitUntil { fixtures.items.isNotEmpty() }
        assertEquals(listOf(103, 104), fixtures.items.map { it.id })
        assertEquals(View.GONE, binding.errorView.visibility)
        assertEquals(View.GONE, binding.retryView.visibility)
    }

    /** Taps the toolbar's live-score button and returns its screen. */
    private fun open(keyboard: StartKeyboard): LiveScorePresenter2 {
        keyboard.toolbarButtonView<LiveScoreCardItem>().performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return keyboard.ime.navigator.peek() as LiveScorePresenter2
    }

    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(50)
        }
    }
}
