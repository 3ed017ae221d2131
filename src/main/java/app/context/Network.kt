package app.context

import android.content.Context
import network.isNetworkAvailable

/** Whether the device is online, as the AI text tooltip's view (GarmeRiaTooltipToolbarView) reads it. */
val Context.isNetworkConnected: Boolean
    get() = isNetworkAvailable
