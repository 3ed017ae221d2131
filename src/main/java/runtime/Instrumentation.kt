package runtime

import com.qualeren.keyboard.framework.MochaIME

/** Holds the keyboard service while it is created (set in MochaIME.onCreate, cleared in onDestroy). */
object Instrumentation {
    @JvmField
    var ime: MochaIME? = null
}
