package com.qualeren.keyboard.framework.activation.internal

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.qualeren.keyboard.notifications.activation.internal.ActivationNotificationsScheduler
import com.redraw.keyboard.theme.free2017goldkeyboard.R

/**
 * Leads the user through adding and selecting the keyboard, one screen at a time in its fragment
 * container.
 */
class ActivationActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.mocha_activation_activity)
        if (savedInstanceState == null) {
            // Reminders follow an activation that is begun and not finished.
            ActivationNotificationsScheduler.schedule(this)
        }
    }
}
