package com.qualeren.sdk

import android.view.inputmethod.EditorInfo
import androidx.annotation.Keep

/**
 * A rule that tells the keyboard context from the field's [EditorInfo]; the rules are tried in
 * order and the first non-null answer wins (see MochaSdk.Search.addKeyboardContextRule).
 */
@Keep
fun interface KeyboardContextRule {
    fun process(editorInfo: EditorInfo): KeyboardContext?
}
