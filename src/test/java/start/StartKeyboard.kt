package start

import android.app.Activity
import android.os.Binder
import android.os.IBinder
import android.os.Looper
import android.os.SystemClock
import android.view.ContentInfo
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethod
import android.widget.EditText
import app.ime.ToolbarButton
import app.toolbar.ButtonClickListener
import com.qualeren.keyboard.framework.MochaIME
import com.qualeren.keyboard.framework.toolbar.internal.ButtonView
import com.qualeren.keyboard.inputmethod.keyboard.MainKeyboardView
import com.redraw.keyboard.theme.free2017goldkeyboard.R
import androidx.work.testing.WorkManagerTestInitHelper
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import java.util.concurrent.CopyOnWriteArrayList
import stubs.server.StubServer
import ub.AppInitializer

/**
 * What a keyboard test starts before the keyboard: the stand-in server on this machine, WorkManager
 * and the SDK (AppInitializer) on the test's Application. The test stops the server.
 */
fun startKeyboardHost() {
    StubServer.start(8910)
    val context = RuntimeEnvironment.getApplication()
    WorkManagerTestInitHelper.initializeTestWorkManager(context)
    AppInitializer.initialize(context)
}

/**
 * The keyboard service as Android starts it in a text field: MochaIME created, input started on an
 * EditText's connection, its input view shown and laid out at a phone's width. The field is one line
 * unless [setUpField] sets it up otherwise; given [contentTypes], it takes content of those types
 * (in [received]).
 */
class StartKeyboard(imeOptions: Int = EditorInfo.IME_NULL, contentTypes: Array<String>? = null,
                    setUpField: EditText.() -> Unit = { setSingleLine() }) {
    val field: EditText
    val ime: MochaIME
    val received = CopyOnWriteArrayList<ContentInfo>()

    init {
        // Only CalsaraApplication's start turns the toolbar's "more" button on; the flag is process-wide,
        // so one left on by an earlier test's app start goes off for a keyboard under a plain Application.
        if (org.robolectric.RuntimeEnvironment.getApplication() !is com.calsara.keyboard.CalsaraApplication) {
            com.qualeren.keyboard.framework.toolbar.ToolbarFlags.moreButtonEnabled = false
        }
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        field = EditText(activity)
        field.setUpField()
        field.imeOptions = imeOptions
        contentTypes?.let { field.setOnReceiveContentListener(it) { _, payload -> received += payload; null } }
        activity.setContentView(field)
        field.requestFocus()
        ime = Robolectric.buildService(MochaIME::class.java).create().get()
        val editorInfo = EditorInfo()
        val connection = field.onCreateInputConnection(editorInfo)
        // For content, the app InputMethodManager adds to the editor info (to grant the content to).
        if (contentTypes != null) editorInfo.packageName = activity.packageName
        // What InputMethod.attachToken does, less the display-area attach that Robolectric lacks.
        val token: IBinder = Binder()
        ReflectionHelpers.setField(ime, "mToken", token)
        ReflectionHelpers.callInstanceMethod<Any>(ReflectionHelpers.getField(ime, "mWindow"), "setToken",
            ReflectionHelpers.ClassParameter.from(IBinder::class.java, token))
        (ime.onCreateInputMethodInterface() as InputMethod).startInput(connection, editorInfo)
        ime.showWindow(true)
        layout()
    }

    val inputView: ViewGroup get() = ime.inputView!!

    val keyboardView: MainKeyboardView get() = inputView.findViewById(R.id.keyboard_view)!!

    /** Runs what is posted, then lays the input view out (no window layout pass runs here). */
    fun layout(width: Int = 1080) {
        shadowOf(Looper.getMainLooper()).idle()
        inputView.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        inputView.layout(0, 0, inputView.measuredWidth, inputView.measuredHeight)
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun tap(code: Int) {
        val bounds = keyboardView.keyboard.getKey(code).bounds
        val now = SystemClock.uptimeMillis()
        keyboardView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, bounds.exactCenterX(), bounds.exactCenterY(), 0))
        keyboardView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, bounds.exactCenterX(), bounds.exactCenterY(), 0))
    }

    /** The toolbar's view of the configured button of type [T]: the view whose tap runs that button. */
    inline fun <reified T : ToolbarButton> toolbarButtonView(): View =
        findAll<ButtonView>(inputView.findViewById(R.id.toolbar)!!).first { (shadowOf(it).onClickListener as? ButtonClickListener)?.button is T }

    inline fun <reified T : View> findAll(view: View = inputView): List<T> = descendants(view).filterIsInstance<T>()

    fun descendants(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { descendants(view.getChildAt(it)) } else emptyList()
}
