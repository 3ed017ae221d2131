package app.ui

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.redraw.keyboard.theme.free2017goldkeyboard.R

/** The grey shape shown where an image is still loading. */
val Context.placeholderDrawable: Drawable
    get() = ContextCompat.getDrawable(this, R.drawable.main_app_placeholder)!!
