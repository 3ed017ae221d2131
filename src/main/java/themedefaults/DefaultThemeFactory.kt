package themedefaults

import theme.KeyboardThemeResources

/**
 * Builds the built-in default theme's resources (R.style.MochaDefaultKeyboardTheme); the lazy
 * initializer of ConfigThemeDrawables' fallback images.
 */
object DefaultThemeFactory : () -> KeyboardThemeResources {
    override fun invoke(): KeyboardThemeResources = KeyboardThemeResources()
}
