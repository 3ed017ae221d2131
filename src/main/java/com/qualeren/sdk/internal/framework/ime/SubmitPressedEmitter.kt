package com.qualeren.sdk.internal.framework.ime

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * Told by the keyboard when the user presses enter to submit the field's text
 * (MochaSdk.Search.onSubmitPressedEmitter); the quick-links view and the search widget collect
 * [submits].
 */
class SubmitPressedEmitter {
    private val flow = MutableSharedFlow<String>(extraBufferCapacity = 16)

    @JvmField
    val submits: SharedFlow<String> = flow

    fun emit(text: String) {
        flow.tryEmit(text)
    }
}
