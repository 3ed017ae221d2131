package jalbedor.text.chat

/** Holds the search widget's component, built on first use once the SDK has started. */
object Injector {
    @JvmStatic
    val searchWidget: SearchWidgetComponent by lazy { SearchWidgetComponent() }
}
