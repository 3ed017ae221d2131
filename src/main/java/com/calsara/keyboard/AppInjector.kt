/*
 * Sets up injection once at startup, and the order matters. The application must be injected
 * before any activity is created, because activity injection reads the injector that this step
 * sets on the application. After that, a lifecycle callback injects activities ahead of onCreate
 * and, for qualifying activities, adds a fragment callback that injects screens before they
 * attach. Only the pre-created hook does work; all other activity hooks are empty.
 */
package com.calsara.keyboard

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import dagger.android.AndroidInjection
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import lg.Injectable
import mainapp.MainAppScreen
import p6.AppComponent

/**
 * Injects the app's screens through dagger-android: builds the app's component, which sets the
 * application's androidInjector; then each Injectable activity is injected before its onCreate,
 * and the main-app screens (and Injectable fragments) of an activity with its own injector as
 * they attach.
 */
object AppInjector {
    fun init(app: CalsaraApplication) {
        // Must run before the callbacks are registered: AndroidInjection.inject later fetches the
        // injector from the application, and this injection is what sets it.
        AppComponent(app).inject(app)
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            // The platform calls this hook only on API 29 and above, and it fires before onCreate,
            // so injected fields are ready by the time onCreate reads them.
            override fun onActivityPreCreated(activity: Activity, savedInstanceState: Bundle?) {
                if (activity !is Injectable) return
                AndroidInjection.inject(activity)
                if (activity is FragmentActivity && activity is HasAndroidInjector) {
                    // The second argument, true, makes the callback also fire for fragments nested
                    // in child fragment managers, not only top-level ones.
                    activity.supportFragmentManager.registerFragmentLifecycleCallbacks(
                        object : FragmentManager.FragmentLifecycleCallbacks() {
                            override fun onFragmentPreAttached(fm: FragmentManager, f: Fragment, context: Context) {
                                if (f is MainAppScreen || f is Injectable) AndroidSupportInjection.inject(f)
                            }
                        },
                        true,
                    )
                }
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }
}
