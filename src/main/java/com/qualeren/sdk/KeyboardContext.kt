package com.qualeren.sdk

import androidx.annotation.Keep

/**
 * A value describing the context in which the keyboard is shown.
 */

@Keep
public sealed class KeyboardContext {

    /**
     * No particular context.
     */
    @Keep
    public object NONE : KeyboardContext()

    /**
     * The keyboard is shown inside a browser.
     */
    @Keep
    public object BROWSER : KeyboardContext()

    /**
     * The keyboard is shown in incognito mode.
     */
    @Keep
    public object INCOGNITO : KeyboardContext()

    /**
     * The keyboard is shown within a messaging app.
     */
    @Keep
    public object MESSAGING : KeyboardContext()

    /**
     * The keyboard is shown on a password field.
     */
    @Keep
    public object PASSWORD : KeyboardContext()

    /**
     * A custom context.
     *
     * @param tag
     *   A tag to identify this context.
     */
    @Keep
    public data class CUSTOM(val tag: String) : KeyboardContext()
}
