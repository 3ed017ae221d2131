package adapters

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView
import app.theme.ActiveItemStyles
import app.theme.KeyStyles
import sectionviews.VibesSectionView

/**
 * A list of the vibes panel's sections, in the theme's colours: their text and icons in its main
 * elements colour (half as strong while pressed), the active item's shape behind a pressed one.
 */
abstract class BaseSectionsAdapter(
    val styles: ActiveItemStyles,
    val items: List<VibesSectionView>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = items.size

    fun createTextColorList(): ColorStateList =
        KeyStyles.keyColorStateList(styles.repo.selectedThemeConfig.mainElementsColor)

    fun createBackgroundDrawable(): Drawable =
        KeyStyles.pressedStateDrawable(styles.activeItemDrawable(), ColorDrawable(Color.TRANSPARENT))
}
