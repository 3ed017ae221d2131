package ext

import android.content.Context

/**
 * The resource that the theme gives to attr, read through the style; the style's value stands when
 * the theme has none. resolveRefs is passed on to resolveAttribute.
 */
fun resolveThemeResource(context: Context, attr: Int, style: Int, resolveRefs: Boolean): Int {
    val value = android.util.TypedValue()
    if (context.theme.resolveAttribute(attr, value, resolveRefs) && value.resourceId != 0) {
        return value.resourceId
    }
    val array = context.obtainStyledAttributes(style, intArrayOf(attr))
    try {
        return array.getResourceId(0, 0)
    } finally {
        array.recycle()
    }
}

/** Sets the label's text colour, its alpha scaled to alphaPercent (70: 70% of the colour's alpha). */
fun applyTextColor(label: android.widget.TextView, color: Int, alphaPercent: Int) {
    label.setTextColor(androidx.core.graphics.ColorUtils.setAlphaComponent(color, (android.graphics.Color.alpha(color) * alphaPercent * 0.01f).toInt()))
}

/** Whether the device has a WebView, so links can open in the in-keyboard browser. */
fun isBrowserAvailable(context: Context): Boolean =
    context.packageManager.hasSystemFeature(android.content.pm.PackageManager.FEATURE_WEBVIEW)

/** The layout inflater of the context. */
fun getLayoutInflater(context: Context): android.view.LayoutInflater = android.view.LayoutInflater.from(context)

/** Fails with a NullPointerException when a component hands out no value. */
fun checkNotNull(value: Any?) {
    if (value == null) throw NullPointerException("Cannot return null from a non-@Nullable component method")
}

/** The AI text graph's (app.di5.AppComponentImpl) IO dispatcher. */
@JvmField
val contextKey: javax.inject.Provider<kotlinx.coroutines.CoroutineDispatcher> =
    javax.inject.Provider { kotlinx.coroutines.Dispatchers.IO }

/** As [checkNotNull]: a component value that is null fails at once. */
fun requireNotNull(value: Any?) = checkNotNull(value)
