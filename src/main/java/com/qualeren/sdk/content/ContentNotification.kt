/*
 * Carries one content notification: a uuid string and its set of Vibe.Type values.
 */
package com.qualeren.sdk.content

import androidx.annotation.Keep
import com.qualeren.sdk.Vibe

@Keep
data class ContentNotification(val uuid: String, val contentTypes: Set<Vibe.Type>)
