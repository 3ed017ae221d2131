package ime

import app.ime.KeysHandler
import com.qualeren.keyboard.framework.MochaIME

/**
 * The keyboard's keys as toolbar parts see them: the browser's link sheet adds its key callback to
 * the service's [MochaIME.keyPressedCallbacks] through [inputService].
 */
class KeysHandlerImpl(@JvmField val inputService: MochaIME) : KeysHandler
