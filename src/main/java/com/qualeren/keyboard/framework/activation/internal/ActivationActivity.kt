package com.qualeren.keyboard.framework.activation.internal

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.activation3.ActivationFragment
import com.qualeren.keyboard.notifications.activation.internal.ActivationNotificationsScheduler
import com.redraw.keyboard.theme.free2017goldkeyboard.R
import qa.ActivationComponent

/**
 * Leads the user through adding and selecting the keyboard, one screen at a time in its fragment
 * container.
 */
class ActivationActivity : AppCompatActivity() {
    lateinit var component: ActivationComponent

    override fun onCreate(savedInstanceState: Bundle?) {
        component = ActivationComponent(this)
        // Each screen gets its fields as it attaches, restored ones included.
        supportFragmentManager.registerFragmentLifecycleCallbacks(
            object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentPreAttached(fm: FragmentManager, f: Fragment, context: Context) {
                    component.inject(f)
                }
            },
            false,
        )
        super.onCreate(savedInstanceState)
        setContentView(R.layout.mocha_activation_activity)
        if (savedInstanceState == null) {
            // Reminders follow an activation that is begun and not finished.
            ActivationNotificationsScheduler.schedule(this)
            component.navigator.replaceFragment(ActivationFragment())
        }
    }
}
