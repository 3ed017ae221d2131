package app.themes

import android.graphics.drawable.Drawable
import theme.ThemeResources
import themedb.ThemeEntity

/**
 * The colours and images of a downloaded theme, read from its stored row: kb1 to kb19 in the
 * order of the attributes of the default theme (KeyboardThemeResources), images from the zip.
 */
class DownloadedThemeResources(
    val theme: ThemeEntity,
    private val drawables: ThemeDrawables,
) : ThemeResources {

    private lateinit var toolbarLogo: Drawable
    private lateinit var wallpaper: Drawable

    override fun getToolbarItemsColor() = theme.kb1
    override fun getToolbarActiveItemColor() = theme.kb2
    override fun getToolbarBgColor() = theme.kb3
    override fun getMainElementsColor() = theme.kb4
    override fun getSecondaryElementsColor() = theme.kb5
    override fun getMiscElementsColor() = theme.kb6
    override fun getKeyBordersBgColor() = theme.kb7
    override fun getKeyBordersTextColor() = theme.kb8
    override fun getNoKeyBordersTextColor() = theme.kb9
    override fun getWarningStatusColor() = theme.kb12
    override fun getBadStatusColor() = theme.kb13
    override fun getMainColorForegroundColor() = theme.kb14
    override fun getKeyboardBackgroundColor() = theme.kb15
    override fun getKeyboardCardsColor() = theme.kb16
    override fun getAbcItemsColor() = theme.kb17
    override fun getAbcBarBackgroundColor() = theme.kb18
    override fun getKeyboardTextColor() = theme.kb19

    override fun getPreview() = wallpaper
    override fun getPreviewBordered() = wallpaper
    override fun getPreviewSmall() = toolbarLogo
    override fun getKeyboardBackground(): Drawable? = wallpaper
    override fun getToolbarLogo() = toolbarLogo

    /** Decodes the stored images once; the colours are read from the row as they are. */
    override fun loadAttributes() {
        toolbarLogo = drawables.toolbarLogo
        wallpaper = drawables.portraitWallpaper
    }
}
