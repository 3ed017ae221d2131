package vf

import android.content.Intent
import android.graphics.Bitmap

/**
 * One notification to post: its texts, an optional large image, the intent its tap opens and its
 * NotificationCompat priority.
 */
data class NotificationContent(
    val title: String,
    val text: String? = null,
    val image: Bitmap? = null,
    val intent: Intent,
    val priority: Int,
)
