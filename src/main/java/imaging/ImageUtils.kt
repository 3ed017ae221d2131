package imaging

import android.content.res.Resources
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory

/** Image helpers of the keyboard themes. */
object ImageUtils {

    /** The drawable resource's bitmap with rounded corners of the given radius (px). */
    @JvmStatic
    fun roundDrawable(cornerRadius: Float, drawableId: Int, resources: Resources): Drawable =
        RoundedBitmapDrawableFactory.create(resources, BitmapFactory.decodeResource(resources, drawableId)).apply {
            this.cornerRadius = cornerRadius
        }
}
