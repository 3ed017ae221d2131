package ime

import app.ime.KeysHandler
import com.qualeren.keyboard.framework.MochaIME

/** The keyboard's keys as toolbar parts see them (see [KeysHandler]: no part calls anything on it yet). */
class KeysHandlerImpl(val ime: MochaIME) : KeysHandler
