package livescore

import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import app.ime.AppModule
import app.ime.Editor
import app.ime.KeysHandler
import app.ime.LifecycleListener
import app.ime.LifecycleOwner
import app.ime.Navigator
import app.ime.ToggleListener
import app.ime.ToolbarController
import app.ime.ViewsHandler
import app.network.NetworkObserver
import cf.VibeButtons
import com.qualeren.keyboard.framework.kbconfig.KeyboardToolbarButton
import com.qualeren.keyboard.livescore.LiveScoreButtonAdapter
import db.SdkHolder
import ie.DependenciesComponent
import io.reactivex.Observable
import java.io.File
import java.lang.reflect.Proxy
import javax.inject.Provider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer
import theme.KeyboardThemesRepository
import theme.ThemeResources

/**
 * The live-score button from its adapter, clicked, shows LiveScorePresenter2's screen with the stub
 * server's fixtures; a score pushed on the socket changes the match's card; a server error shows
 * the error state and retry loads again.
 */
@RunWith(RobolectricTestRunner::class)
class LiveScoreScreenTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val content = FrameLayout(context)
    private val shown = mutableListOf<ToolbarController>()

    private val appModule = object : AppModule {
        override val editor: Editor = proxy(Editor::class.java)
        override val lifecycleOwner = object : LifecycleOwner {
            override fun addLifecycleListener(listener: LifecycleListener) {}
            override fun removeLifecycleListener(listener: LifecycleListener) {}
        }
        override val navigator = object : Navigator {
            override fun peek(): ToolbarController? = shown.lastOrNull()
            override fun push(controller: ToolbarController) {
                shown.add(controller)
                controller.dismiss()
            }
            override fun clear() {}
            override fun addListener(listener: ToggleListener) {}
            override fun removeListener(listener: ToggleListener) {}
        }
        override val viewsHandler: ViewsHandler = object : ViewsHandler {
            override fun getContentView(): View? = content.getChildAt(0)
            override fun setContentView(view: View) { content.removeAllViews(); content.addView(view) }
            override fun clearContentView() { content.removeAllViews() }
            override fun getCollapsedHeight() = 0
            override fun getCurrentHeight() = 0
            override fun setHeight(height: Int, adjustInsets: Boolean) {}
            override fun updateSettledState() {}
        }
        override val keysHandler: KeysHandler = proxy(KeysHandler::class.java)
        override val vibeButtons: VibeButtons get() = error("not used by the live-score button")
    }

    @Before
    fun setUp() {
        val themes = object : KeyboardThemesRepository {
            override fun getSelectedThemeConfig(): ThemeResources = proxy(ThemeResources::class.java)
            override fun isSelectedThemeBordered() = false
        }
        val online = object : NetworkObserver {
            override fun hasInternet() = true
            override fun observeNetwork(): Observable<Boolean> = Observable.never()
        }
        SdkHolder.privateInstance = DependenciesComponent(context).apply {
            analytics = Provider { app.core.AnalyticsTracker(context) }
            keyboardThemesRepoProvider = Provider { themes }
            networkObserverProvider = Provider { online }
            activeItemStylesProvider = Provider { app.theme.ActiveItemStyles(themes, context) }
        }
    }

    @After
    fun tearDown() {
        shown.forEach { it.reset() }
        StubServer.stop()
        System.clearProperty("stubserver.data")
    }

    @Test
    fun theButtonShowsTheFixturesInTheirTabsAndAPushedScoreChangesTheCard() {
        StubServer.start(8910)
        val card = LiveScoreButtonAdapter().create(context, appModule, KeyboardToolbarButton("livescore")) as LiveScoreCardItem
        card.onClick()

        val presenter = shown.single() as LiveScorePresenter2
        val view = presenter.view!!
        assertEquals(view.binding.root, appModule.viewsHandler.contentView)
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
        val broken = File.createTempFile("livescore", "").apply { delete(); mkdirs() }
        File(broken, "livescore.json").writeText(
            """{"bundles": {"${context.packageName}": 10}, "fixtures": ["not a fixture"]}""",
        )
        System.setProperty("stubserver.data", broken.path)
        StubServer.start(8910)
        val card = LiveScoreButtonAdapter().create(context, appModule, KeyboardToolbarButton("livescore")) as LiveScoreCardItem
        card.onClick()

        val presenter = shown.single() as LiveScorePresenter2
        val binding = presenter.view!!.binding
        waitUntil { presenter.loadState == LiveScoreLoadState.Failed && binding.retryView.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, binding.errorView.visibility)
        assertEquals(context.getString(com.redraw.keyboard.theme.free2017goldkeyboard.R.string.mocha_livescore_unknown_error), binding.errorText.text.toString())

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

    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(50)
        }
    }

    private fun <T> proxy(type: Class<T>): T =
        type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, _ ->
            if (method.returnType == Int::class.javaPrimitiveType) 0 else null
        })
}
