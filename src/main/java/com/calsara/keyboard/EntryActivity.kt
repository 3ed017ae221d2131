/*
 * Routes each launch to exactly one destination and then finishes. An http or https URL in the
 * open-url-in-browser extra opens in a browser. Otherwise, after app initialization, a debug build
 * with no stored install variant goes to DebugConfigActivity, a signed-in user goes to
 * MainAppActivity, and anyone else is handed to SessionManager.signIn().
 */
package com.calsara.keyboard

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.calsara.keyboard.features.mainApp.MainAppActivity
import com.redraw.keyboard.theme.free2017goldkeyboard.R
import fg.InstallVariant
import s.prefs
import session.SessionManager
import ub.AppInitializer

class EntryActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        run {
            val urlToOpen =
                intent.extras?.getString(
                    "open-url-in-browser",
                )
            val uriToOpen = urlToOpen?.let { Uri.parse(it) }
            val scheme = uriToOpen?.scheme
            if (uriToOpen != null &&
                (scheme.equals("http", ignoreCase = true) || scheme.equals("https", ignoreCase = true))
            ) {
                val browserIntent = Intent(Intent.ACTION_VIEW, uriToOpen)
                browserIntent.addCategory(Intent.CATEGORY_BROWSABLE)
                startActivity(browserIntent)
                finish()
                return
            }
        }

        // The browser route returns before this line, so it never runs app initialization.
        AppInitializer.initialize(applicationContext)
        val isDebug = resources.getBoolean(R.bool.mocha_platform_debug)
        if (isDebug) {
            val installVariant =
                prefs(0, "InstallVariant").getString("install_variant", "")
            val hasInstallVariant =
                installVariant in InstallVariant.values().map { it.variantName }
            if (!hasInstallVariant) {
                startActivity(
                    Intent(this, DebugConfigActivity::class.java),
                )
                finish()
                return
            }
        }

        val sessionManager = SessionManager.instance()
        // The session is read only after initialization, so AppInitializer.initialize runs before
        // SessionManager.instance() is used.
        if (sessionManager.isSignedIn()) {
            startActivity(Intent().also { intent ->
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.setClass(this, MainAppActivity::class.java)
            })
            // Finishes, as the other routes do, so Back from the main screen does not return to
            // this blank activity.
            finish()
        } else {
            SessionManager.signIn()
            finish()
        }
    }
}
