package styling

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.redraw.keyboard.theme.free2017goldkeyboard.R

/** Background of an enabled main-app button. */
fun Context.activeButtonBackground(): Drawable =
    ContextCompat.getDrawable(this, R.drawable.main_app_button_active)!!

/** Background of a disabled main-app button. */
fun Context.inactiveButtonBackground(): Drawable =
    ContextCompat.getDrawable(this, R.drawable.main_app_button_inactive)!!

/** Text colour of a disabled main-app button. */
fun Context.inactiveTextColor(): Int = getColor(R.color.main_app_button_inactive_text)
