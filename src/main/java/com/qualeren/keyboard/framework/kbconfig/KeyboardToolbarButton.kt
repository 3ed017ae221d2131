package com.qualeren.keyboard.framework.kbconfig

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * One toolbar button listed in the keyboard config: which button it is (id), its title (options),
 * an optional drawable name, a link for web-link buttons and the content types for feed buttons.
 */
data class KeyboardToolbarButton(
    val id: String?,
    val options: String? = null,
    val iconName: String? = null,
    val link: String? = null,
    val contentTypes: List<String>? = null,
) {
    /** The configured title, else the given default string. */
    fun resolveTitle(context: Context, @StringRes defaultTitle: Int): String =
        options ?: context.getString(defaultTitle)

    /** The configured drawable when the app has one under iconName, else the adapter's icon. */
    @DrawableRes
    fun resolve(context: Context, @DrawableRes iconSource: Int): Int {
        val configured = iconName?.let {
            context.resources.getIdentifier(it, "drawable", context.packageName)
        } ?: 0
        return if (configured != 0) configured else iconSource
    }
}
