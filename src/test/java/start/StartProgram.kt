package start

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.content.Intent
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the program as Android would: the launcher activity that the manifest names (or the
 * activity given as -Dstart.activity), then each activity that it routes to. The screen left
 * showing is saved as target/start-launcher.png and its text printed; [keyboard] starts the keyboard
 * in a text field and saves its input view as target/start-keyboard.png.
 * Run: mvn test -Dtest=StartProgram -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartProgram {
    @Test
    fun launcher() {
        val app = RuntimeEnvironment.getApplication()
        val launcher = System.getProperty("start.activity")
            ?: app.packageManager.getLaunchIntentForPackage(app.packageName)!!.component!!.className
        @Suppress("UNCHECKED_CAST")
        val launcherClass = try {
            Class.forName(launcher) as Class<Activity>
        } catch (e: ClassNotFoundException) {
            throw AssertionError("$launcher is not in the build yet (see OUT-OF-BUILD.txt)", e)
        }
        var activity: Activity = Robolectric.buildActivity(launcherClass, Intent(app, launcherClass)).setup().get()
        while (true) {
            val next = shadowOf(activity).nextStartedActivity ?: break
            val cls = next.component?.className?.let { Class.forName(it) } ?: break
            @Suppress("UNCHECKED_CAST")
            activity = Robolectric.buildActivity(cls as Class<Activity>, next).setup().get()
        }
        val view = activity.window.decorView
        view.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY),
        )
        view.layout(0, 0, 1080, 1920)
        show("launcher", activity.javaClass.name, view)
    }

    /** The keyboard service started in a text field as Android starts it, its input view left showing. */
    @Test
    fun keyboard() {
        startKeyboardHost()
        try {
            val keyboard = StartKeyboard()
            show("keyboard", keyboard.ime.javaClass.name, keyboard.inputView)
        } finally {
            stubs.server.StubServer.stop()
        }
    }

    private fun show(name: String, what: String, view: View) {
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(Color.WHITE)
        view.draw(Canvas(bitmap))
        val file = File("target/start-$name.png")
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen ($name): $what, saved as ${file.path}")
        printTexts(view)
    }

    private fun printTexts(view: View) {
        if (view is TextView && view.isShown && view.text.isNotEmpty()) println("  " + view.text)
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
