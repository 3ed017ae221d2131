/*
 * Forwards typed text to the shop once per distinct message.
 */
package com.qualeren.sdk.shop

import androidx.annotation.Keep
import com.qualeren.sdk.MochaSdk
import timber.log.Timber

@Keep
class ShopRecommendationsHelper
{
    var typedText: CharSequence? = null

    private var lastSentMessage: CharSequence? = null

    fun messageSent() {
        // If the same text is typed and sent twice, the second call is skipped because it equals
        // lastSentMessage.
        if (typedText?.isNotEmpty() == true && lastSentMessage != typedText) {
            Timber.d(typedText.toString())
            MochaSdk.Shop().update(typedText.toString())
            lastSentMessage = typedText
            typedText = null
        }
    }
}
