package app.ime

import cf.VibeButtons

/**
 * The keyboard's parts that toolbar buttons and their components are built from; the keyboard
 * service provides them, and every adapter's create(context, components, button) receives it.
 */
interface AppModule : ime.ImeHost {
    val editor: Editor
    val lifecycleOwner: LifecycleOwner
    val navigator: Navigator
    val viewsHandler: ViewsHandler
    val keysHandler: KeysHandler
    val vibeButtons: VibeButtons
}
