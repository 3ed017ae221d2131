package extensions

import android.content.Context
import android.graphics.drawable.Drawable
import app.ui.placeholderDrawable as placeholder

/** The grey shape shown where an image is still loading (app.ui.placeholderDrawable). */
fun Context.placeholderDrawable(): Drawable = placeholder
