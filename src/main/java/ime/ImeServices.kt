package ime

import app.ime.Editor
import app.ime.KeysHandler
import app.ime.LifecycleOwner
import app.ime.Navigator
import app.ime.ViewsHandler

/** The services the keyboard hands to its panels and buttons: the field, keys, lifecycle, views and screen stack. */
interface ImeServices {
    val editor: Editor
    val keysHandler: KeysHandler
    val lifecycleOwner: LifecycleOwner
    val viewsHandler: ViewsHandler
    val navigator: Navigator
}
