package app.dispatch2

/**
 * The toolbar-button builder app.ime.Defaults.defaultAction holds until JalbedorSdk.start installs
 * the real one (app.core.SwitchLambda case 3): it builds no buttons.
 */
object DefaultActions : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? = emptyList<Any>()
}
