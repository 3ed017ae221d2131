package com.qualeren.sdk.search.internal

import androidx.core.view.isVisible
import com.qualeren.sdk.internal.ExcludedApps

/** Forget the measured values: the next layout pass measures the widget again. */
fun SearchWidgetLayout.reset() {
    values = LayoutValues(0, 0, 0)
}

/**
 * The height of the widget's main content: the widget's own height, less the browser's address bar
 * when the text field belongs to a browser (Samsung's browser has its own). Fails while the widget
 * is not laid out, or when nothing changed since the last pass.
 */
fun SearchWidgetLayout.calculateNewWidgetHeight(): Result<Int> {
    val packageName = host?.editorInfo?.packageName
    val addressBar = when {
        packageName == "com.sec.android.app.sbrowser" -> samsungAddressBarHeight
        packageName in ExcludedApps.browserPackages -> defaultAddressBarHeight
        else -> 0
    }
    val bottom = if (container.isVisible) container.height else 0
    val newValues = LayoutValues(root.height, addressBar, bottom)
    if (root.height == 0 || newValues == values) {
        return Result.failure(IllegalStateException("no new height"))
    }
    values = newValues
    return Result.success((newValues.baselineHeight - newValues.browserAddressBarHeight).coerceAtLeast(0))
}
