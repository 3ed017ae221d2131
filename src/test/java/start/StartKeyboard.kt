package start

import android.os.Binder
import android.os.IBinder
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethod
import android.widget.EditText
import com.qualeren.keyboard.framework.MochaIME
import com.qualeren.keyboard.inputmethod.keyboard.MainKeyboardView
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

/**
 * The keyboard service as Android starts it in a text field: MochaIME created, input started on the
 * field's connection, its input view shown and laid out at a phone's width; keys tapped by touch.
 */
object StartKeyboard {
    @JvmStatic
    fun inField(field: EditText): MochaIME {
        val ime = Robolectric.buildService(MochaIME::class.java).create().get()
        val editorInfo = EditorInfo()
        val inputMethod = ime.onCreateInputMethodInterface() as InputMethod
        // What InputMethod.attachToken does, less the display-area attach that Robolectric lacks.
        val token: IBinder = Binder()
        ReflectionHelpers.setField(ime, "mToken", token)
        ReflectionHelpers.callInstanceMethod<Any>(ReflectionHelpers.getField(ime, "mWindow"), "setToken",
            ReflectionHelpers.ClassParameter.from(IBinder::class.java, token))
        inputMethod.startInput(field.onCreateInputConnection(editorInfo), editorInfo)
        ime.showWindow(true)
        shadowOf(Looper.getMainLooper()).idle()
        layOut(ime)
        return ime
    }

    /** No layout pass runs on the service's window: lay the input view out at a phone's width. */
    @JvmStatic
    fun layOut(ime: MochaIME) {
        val content = ime.inputView!!
        content.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        content.layout(0, 0, content.measuredWidth, content.measuredHeight)
    }

    @JvmStatic
    fun tap(keyboardView: MainKeyboardView, code: Int) {
        val bounds = keyboardView.keyboard.getKey(code).bounds
        val now = SystemClock.uptimeMillis()
        keyboardView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, bounds.exactCenterX(), bounds.exactCenterY(), 0))
        keyboardView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, bounds.exactCenterX(), bounds.exactCenterY(), 0))
    }
}
