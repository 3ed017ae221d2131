package com.calsara.keyboard

import android.app.Application
import androidx.work.Configuration
import render.DispatchingCallback
import com.redraw.keyboard.theme.free2017goldkeyboard.R
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import fg.InstallVariant
import javax.inject.Inject
import k1.PreferenceNames
import app.keyboard.callbacks.Logger
import app.dispatch.CallbackDispatcher
import s.defaultPrefs
import s.prefs
import ub.AppInitializer
import wn.ViewHelper

/**
 * Application entry point: wires logging and view callbacks, migrates preferences once, then
 * initializes the app.
 */
class CalsaraApplication : Application(), HasAndroidInjector, Configuration.Provider {
    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().build()

    override fun onCreate() {
        super.onCreate()
        // The app's component sets androidInjector; the main app's screens are injected as they start.
        AppInjector.init(this)

        // Assigned first, so anything created later in start-up already sees these handlers.
        Logger.dispatcher = CallbackDispatcher.PASS_THROUGH
        ViewHelper.factory = DispatchingCallback(1, CallbackDispatcher.PASS_THROUGH)

        // copy the original preferences into the default ones while those are still empty
        run {
            val originalPrefs = PreferenceNames.prefsName(this)
                .let { getSharedPreferences(it, MODE_PRIVATE) }
            val defaultPrefs = defaultPrefs()
            // Copies only while the default store is empty, so it runs at most once and never
            // overwrites values that already exist there.
            if (defaultPrefs.all.isEmpty() && originalPrefs.all.isNotEmpty()) {
                val editor = defaultPrefs.edit()
                originalPrefs.all
                    .entries
                    .forEach {
                        // Null values are skipped, since the editor has no way to store them.
                        val value = it.value ?: return@forEach
                        val key = it.key
                        when (value) {
                            is String -> editor.putString(key, value)
                            is Int -> editor.putInt(key, value)
                            is Long -> editor.putLong(key, value)
                            is Float -> editor.putFloat(key, value)
                            is Boolean -> editor.putBoolean(key, value)
                            is Set<*> -> {
                                // A set holding non-String elements may fail here; that entry is
                                // dropped and the rest still copy.
                                try {
                                    @Suppress("UNCHECKED_CAST")
                                    editor.putStringSet(key, value as Set<String>)
                                } catch (t: Throwable) {
                                    return@forEach
                                }
                            }
                        }
                    }

                // apply() writes asynchronously, so the migrated values may reach disk after later
                // start-up steps have begun.
                editor.apply()
            }
        }

        val isDebug = resources.getBoolean(R.bool.mocha_platform_debug)
        if (isDebug) {
            val installVariant =
                prefs(0, "InstallVariant").getString("install_variant", "")
            val hasInstallVariant =
                installVariant in InstallVariant.values().map { it.variantName }
            // In debug builds initialization waits until a valid install variant is stored;
            // EntryActivity then sends the user to DebugConfigActivity.
            if (!hasInstallVariant) {
                return
            }
        }

        AppInitializer.initialize(this)
        // The app's start-up hook kind 1: the keyboard's toolbar fits its buttons and lists the rest in
        // its "more" panel.
        app.di4.ActivationInitializer(1).initialize()
        // Kind 0: push notifications without a URL open the main app.
        app.di4.ActivationInitializer(0).initialize()
        // New sticker packs and themes are then looked for once a day.
        com.calsara.keyboard.features.mainApp.notifications.ContentUpdatesWorker.schedule(this)
    }
}
