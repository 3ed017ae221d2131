package scrolling

/**
 * A layout manager whose scrolling can be switched off, so a drag can resize its panel instead.
 */
interface MochaSdkPropertiesCompanion {
    fun setScrollEnabled(flag: Boolean)

    fun isScrollEnabled(): Boolean
}
