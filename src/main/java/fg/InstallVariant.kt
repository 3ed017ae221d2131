package fg

/**
 * The install variants of the A/B test; the stored name selects one, CONTROL is the default.
 */
enum class InstallVariant(val variantName: String) {
    CONTROL("control"),
}
