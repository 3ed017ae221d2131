package vibeskeyboard

import app.keyboard.KeyboardGraph
import app.keyboard.VibesKeyboardComponent
import com.qualeren.keyboard.framework.MochaIME

/** Makes the vibes keyboard's component for the keyboard service (MochaIME.onCreate). */
object VibesKeyboard {
    fun createComponent(ime: MochaIME): VibesKeyboardComponent = KeyboardGraph(ime)
}
