/*
 * Names the channel a search was fired from; two instances are equal whenever their name strings
 * match.
 */
package com.qualeren.sdk

import androidx.annotation.Keep

@Keep
public data class SearchChannel(public val name: String) {
    public companion object {
        @JvmStatic @get:JvmName("defaultChannel")
        public val defaultChannel: SearchChannel = SearchChannel("default")
        @JvmStatic @get:JvmName("vibesSdkChannel")
        public val vibesSdkChannel: SearchChannel = SearchChannel("vibes_sdk")
        /**
         * Internal, so outside callers get the default, vibes SDK and shop SDK channels but not
         * this one.
         */
        @JvmStatic @get:JvmName("vibesChannel")
        internal val vibesChannel: SearchChannel = SearchChannel("vibes")
        @JvmStatic @get:JvmName("shopSdkChannel")
        public val shopSdkChannel: SearchChannel = SearchChannel("shop_sdk")
    }
}
