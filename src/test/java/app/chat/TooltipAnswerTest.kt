package app.chat

import android.app.Activity
import android.app.Application
import android.os.Binder
import android.os.IBinder
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethod
import android.widget.EditText
import android.widget.TextView
import androidx.room.Room
import androidx.work.testing.WorkManagerTestInitHelper
import app.chat2.AiRequestHandler
import app.chat2.RateLimiter
import app.chat2.TopicModel
import app.core.AnalyticsTracker
import app.garmeria.repository.GarmeRiaApi
import app.garmeria.repository.GarmeRiaRepository
import app.ime.NavigationStack
import app.theme.BackgroundStyles
import com.jalbedor.garmeria.data.db.GarmeRiaDatabase
import com.jalbedor.garmeria.presentation.chat.GarmeRiaChatView
import com.qualeren.keyboard.framework.MochaIME
import com.redraw.keyboard.theme.free2017goldkeyboard.R
import com.squareup.moshi.Moshi
import db.SdkHolder
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers
import preferences.LanguagePreferences
import storage.LocalStorage
import stubs.server.StubServer
import testing.waitFor
import tooltip.ChoiceRequest
import tooltip.ChoiceRequestWithExtras
import tracking.Analytics
import tracking.TooltipAnalytics
import ub.AppInitializer

/**
 * J22, the tooltip's answer screen in the running keyboard: ChatPresenter on the keyboard's
 * navigation stack sends the field's text to the AI service (the stand-in server) and its answer
 * replaces the field's text.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TooltipAnswerTest {
    private lateinit var field: EditText
    private lateinit var ime: MochaIME

    @Before
    fun setUp() {
        StubServer.start(8910)
        val context = RuntimeEnvironment.getApplication()
        WorkManagerTestInitHelper.initializeTestWorkManager(context)
        AppInitializer.initialize(context)
    }

    @After
    fun tearDown() {
        StubServer.stop()
    }

    private fun startKeyboard(text: String) {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        field = EditText(activity)
        field.setText(text)
        activity.setContentView(field)
        field.requestFocus()
        ime = Robolectric.buildService(MochaIME::class.java).create().get()
        val editorInfo = EditorInfo()
        val inputMethod = ime.onCreateInputMethodInterface() as InputMethod
        val token: IBinder = Binder()
        ReflectionHelpers.setField(ime, "mToken", token)
        ReflectionHelpers.callInstanceMethod<Any>(ReflectionHelpers.getField(ime, "mWindow"), "setToken",
            ReflectionHelpers.ClassParameter.from(IBinder::class.java, token))
        inputMethod.startInput(field.onCreateInputConnection(editorInfo), editorInfo)
        ime.showWindow(true)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The tooltip's action on the field's text, with the parts the keyboard service gives it. */
    private fun showAnswerScreen(task: ChoiceRequest): ChatPresenter {
        val context = RuntimeEnvironment.getApplication()
        val database = Room.inMemoryDatabaseBuilder(context, GarmeRiaDatabase::class.java).allowMainThreadQueries().build()
        val preferences = LanguagePreferences(context)
        val rateLimiter = RateLimiter(database, context, Dispatchers.IO, preferences)
        val repository = GarmeRiaRepository(GarmeRiaApi.create(context), Analytics(), TooltipAnalytics(), Moshi.Builder().build())
        val handler = AiRequestHandler(context, repository, preferences, Dispatchers.IO, rateLimiter,
            TopicModel(context.getSharedPreferences("tooltip_test_topics", 0)), TooltipAnalytics())
        val viewModel = ComposeViewModel(context, ime.editor, ime.navigator, handler, rateLimiter, preferences, Dispatchers.Main)
        val sdk = SdkHolder.privateInstance
        val themes = sdk.themesRepository()
        val presenter = ChatPresenter(Dispatchers.Main, sdk.linkNavigator(), ime.viewsHandler, viewModel,
            ChatStyles(context, themes, BackgroundStyles(themes)), context, task, AnalyticsTracker(context), preferences)
        (ime.navigator as NavigationStack).push(presenter)
        return presenter
    }

    private fun rows(): List<View> {
        val list = ime.inputView!!.rootView.findViewById<GarmeRiaChatView>(R.id.list)!!
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, list.measuredWidth, list.measuredHeight)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun View.text() = findViewById<TextView>(R.id.text)!!.text.toString()

    @Test
    fun translationAnswerReplacesTheFieldText() {
        startKeyboard("helo wrld")
        LanguagePreferences(RuntimeEnvironment.getApplication()).sharedPreferences.edit()
            .putString("target_translate_language", "German").commit()
        showAnswerScreen(ChoiceRequestWithExtras(field.text.toString()))

        waitFor { rows().any { it.text().startsWith("Stand-in") } }
        val answer = rows().first { it.text().startsWith("Stand-in") }
        assertEquals("Stand-in translate (GERMAN): helo wrld", answer.text())

        answer.findViewById<View>(R.id.action_paste)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Stand-in translate (GERMAN): helo wrld", field.text.toString())
        assertTrue((ime.navigator as NavigationStack).stack.isEmpty())
    }

    @Test
    fun translationWaitsForAPickedLanguage() {
        startKeyboard("helo wrld")
        LanguagePreferences(RuntimeEnvironment.getApplication()).sharedPreferences.edit()
            .remove("target_translate_language").commit()
        showAnswerScreen(ChoiceRequestWithExtras(field.text.toString()))
        waitFor { rows().size == 2 }
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idle()

        // Only the action's row and the pending answer: nothing went to the AI service.
        assertEquals(2, rows().size)
        assertTrue(rows().none { it.text().startsWith("Stand-in") })
        assertEquals("helo wrld", field.text.toString())
    }
}
