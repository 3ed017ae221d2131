/*
 * Every service getter throws UnsupportedOperationException whose message is the property's name.
 * Making an instance therefore never fails, and a read that reaches a getter here fails at that
 * read.
 */
package ime

import app.ime.Editor
import app.ime.KeysHandler
import app.ime.LifecycleOwner
import app.ime.Navigator
import app.ime.ViewsHandler
import cf.VibeButtons

/**
 * The delegate MochaIME declares for [ImeServices]. MochaIME overrides every service but vibeButtons
 * with its own.
 */
class ImeServicesDelegate : ImeServices {
    /**
     * No getter here holds or caches a value, so each read throws again.
     */
    override val editor: Editor get() = throw UnsupportedOperationException("editor")
    override val keysHandler: KeysHandler get() = throw UnsupportedOperationException("keysHandler")
    override val lifecycleOwner: LifecycleOwner get() = throw UnsupportedOperationException("lifecycleOwner")
    override val viewsHandler: ViewsHandler get() = throw UnsupportedOperationException("viewsHandler")
    override val navigator: Navigator get() = throw UnsupportedOperationException("navigator")
    override val vibeButtons: VibeButtons get() = throw UnsupportedOperationException("vibeButtons")
}
