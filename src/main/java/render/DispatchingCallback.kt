package render

/**
 * A callback of the given kind that hands each value on to [target].
 */
class DispatchingCallback(private val kind: Int, private val target: (Any?) -> Any?) : (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? = target(p0)
}
