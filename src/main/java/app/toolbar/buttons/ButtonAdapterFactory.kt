package app.toolbar.buttons

import android.content.Context
import app.ime.AppModule
import cf.VibeButtons
import com.jalbedor.buttons.ToolbarButtonAdapter

/**
 * Creates toolbar button adapters by class name, so a feature module that is not in the app simply
 * gives no adapter and its button is left out.
 */
class ButtonAdapterFactory(val context: Context, val appModule: AppModule) {

    val vibeConfig: VibeButtons
        get() = appModule.vibeButtons

    fun createAdapter(className: String): ToolbarButtonAdapter? {
        return try {
            Class.forName(className).getDeclaredConstructor().newInstance() as? ToolbarButtonAdapter
        } catch (e: ReflectiveOperationException) {
            null
        }
    }
}
