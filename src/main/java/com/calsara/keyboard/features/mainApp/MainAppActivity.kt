/*
 * Hosts the main app's tabs: a bottom navigation bar built from the injected configuration items
 * and screen specs, a toolbar, and fragments shown through the injected TabNavigator. Tab taps
 * call navigator.navigate. syncNavigationWithFragment works the other way, selecting the tab that
 * matches the visible fragment and setting ignoreNavigationSelection so that selection does not
 * navigate again. FragmentCallbacks gets this activity as its FragmentCallbacksHost, whose
 * showNavigation and showSubScreenTitle switch between tab mode and a titled sub-screen. On every
 * resume the activity leaves for sign-in or data collection when needed, and an ad click finishes
 * it.
 */
package com.calsara.keyboard.features.mainApp

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Menu
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.ColorUtils
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationBarView
import com.qualeren.keyboard.framework.activation.internal.collectData.CollectDataActivity
import com.qualeren.keyboard.framework.vibes.internal.vibes.stickers.StickerPackDownloadService
import com.qualeren.sdk.MochaSdk
import com.redraw.keyboard.theme.free2017goldkeyboard.R
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject
import lg.Injectable
import r3.CollectData
import app.config.ActivityHolder
import app.config.Configuration2
import app.config.FragmentCallbacks
import tc.FragmentCallbacksHost
import tc.ScreenParameter
import tc.ScreenSpec
import tc.ScreenType
import tc.TabNavigator
import session.SessionManager
import wc.MainAppActivityBinding

class MainAppActivity : AppCompatActivity(), Injectable, HasAndroidInjector, FragmentCallbacksHost {
    @Inject
    lateinit var navigator: TabNavigator

    @Inject
    lateinit var configuration: Configuration2

    // back stack listener of the fragment manager
    private val fragmentCallbacks = FragmentCallbacks(this)
    /**
     * Kept in a field so onDestroy can remove the same listener instance that onCreate added.
     */
    private val adClickListener: () -> Unit = { finish() }

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var screens: Map<ScreenType, ScreenSpec>

    @Inject
    lateinit var collectData: CollectData

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    lateinit var bottomNavigationView: BottomNavigationView
    /**
     * Set just before a selection made in code, so the item-selected listener swallows that one
     * event without navigating; the listener then clears it.
     */
    var ignoreNavigationSelection = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.main_app_activity)

        val binding: MainAppActivityBinding =
            DataBindingUtil.setContentView(this, R.layout.main_app_activity)
        bottomNavigationView =
            binding.bottomNavigation.also {
                it.labelVisibilityMode = NavigationBarView.LABEL_VISIBILITY_UNLABELED
                // Checked items get the full mocha_ma7 color and all other items half its alpha.
                // For an opaque color, 255 * 50 * 0.01 = 127.5, which truncates to 127. The first
                // matching state set wins, so the empty set must stay last.
                val srcs =
                    arrayOf(
                        intArrayOf(android.R.attr.state_checked),
                        intArrayOf(),
                    )
                val value = getColor(R.color.mocha_ma7)
                val targets =
                    intArrayOf(
                        value,
                        ColorUtils.setAlphaComponent(value, (Color.alpha(value) * 50 * 0.01f).toInt()),
                    )

                val stateList = ColorStateList(srcs, targets)
                it.itemIconTintList = stateList
                // Each configured type becomes a menu item whose id is the type's ordinal and
                // whose order is its position in the list. A type with no ScreenSpec throws
                // NotImplementedError while the activity is being created.
                for ((order, type) in configuration.items.withIndex()) {
                    val spec = screens[type] ?: throw NotImplementedError("$type is not implemented")
                    val item = it.menu.add(Menu.NONE, type.ordinal, order, null)
                    item.setIcon(spec.iconRes)
                }
                // Returning true lets the bar show the item as selected. Returning false, for an
                // id not in configuration.items, keeps the current selection.
                it.setOnItemSelectedListener { menuItem ->
                    if (ignoreNavigationSelection) {
                        ignoreNavigationSelection = false
                        true
                    } else {
                        val mapped = configuration.items.find { it.ordinal == menuItem.itemId }
                        if (mapped != null) {
                            navigator.navigate(mapped, null)
                            true
                        } else {
                            false
                        }
                    }
                }

                // reselecting the current tab does nothing
                it.setOnItemReselectedListener { }
            }

        val toolbar = binding.toolbar
        setSupportActionBar(toolbar)
        supportActionBar?.let { actionBar ->
            actionBar.setTitle(null)
            actionBar.setElevation(0f) // q() and r(): no-argument forms R8 left; read as a flat bar without the home icon
            actionBar.setDisplayShowHomeEnabled(false)
            val baseColor = getColor(R.color.mocha_ma4)
            val color = ColorDrawable(baseColor)
            actionBar.setBackgroundDrawable(color)
        }
        val textColor = getColor(R.color.mocha_ma5)
        toolbar.setTitleTextColor(textColor)

        supportFragmentManager.addOnBackStackChangedListener(fragmentCallbacks)
        supportFragmentManager.registerFragmentLifecycleCallbacks(fragmentCallbacks, false)

        // On a fresh start the default tab is opened first. If EXTRA_SCREEN_TYPE is present, the
        // activity then navigates to that type with the optional ScreenParameter and removes the
        // extra so it is read only once. After recreation the fragment manager restores the
        // fragments, so only the tab selection needs syncing.
        if (savedInstanceState == null) {
            navigator.navigate(configuration.defaultSelectedType, null)
            if (intent.hasExtra("EXTRA_SCREEN_TYPE")) {
                navigator.navigate(
                    intent.getSerializableExtra("EXTRA_SCREEN_TYPE") as ScreenType,
                    intent.getSerializableExtra("parameter") as? ScreenParameter,
                )
                intent.removeExtra("EXTRA_SCREEN_TYPE")
            }
        } else {
            // populate bottom navigation with the loaded fragment
            syncNavigationWithFragment()
        }

        // The callback is bound to this activity's lifecycle, and each time it fires it
        // invalidates the options menu.
        StickerPackDownloadService.observeDownloads(lifecycle) {
            invalidateOptionsMenu()
        }

        MochaSdk.Adverts.adClickedListener.addListener(adClickListener)
    }

    fun syncNavigationWithFragment() {
        // Only the first fragment in the manager is considered; if there is none, nothing changes.
        val fragment = supportFragmentManager.fragments.firstOrNull()
        if (fragment == null) return

        // hand the current fragment to every screen
        screens.forEach { (type, screen) -> screen.attach(fragment) }

        // The tab is the first ScreenType whose spec's fragmentClass is exactly this fragment's
        // class. Subclasses do not match, and with no match the selection stays as it is.
        val id =
            screens
                .entries
                .firstOrNull { (_, screen) ->
                    screen.fragmentClass == fragment.javaClass
                }?.key

        if (id != null) {
            // infer selected tab from visible fragment
            if (bottomNavigationView.selectedItemId != id.ordinal) {
                ignoreNavigationSelection = true
                bottomNavigationView.setSelectedItemId(id.ordinal)
            }
        }
    }

    /**
     * Removes the ad-click listener and the back stack listener that onCreate added.
     */
    override fun onDestroy() {
        super.onDestroy()
        MochaSdk.Adverts.adClickedListener.removeListener(adClickListener)
        supportFragmentManager.removeOnBackStackChangedListener(fragmentCallbacks)
    }

    override fun onResume() {
        super.onResume()

        // This runs on every resume, so a user who is no longer signed in is sent to sign-in and
        // this screen closes.
        if (!SessionManager.instance().isSignedIn()) {
            SessionManager.signIn()
            finish()
            return
        }

        // Data collection takes priority over ActivityHolder.callback. The return skips the
        // callback until a later resume finds no collection needed.
        if (collectData.isCollectionNeeded(null)) {
            startActivity(
                Intent(
                    applicationContext,
                    CollectDataActivity::class.java,
                ),
            )
            return
        }

        ActivityHolder.callback?.invoke()
        return
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressedDispatcher.onBackPressed()
        return true
    }

    /**
     * Tab mode: the toolbar shows its custom view instead of a title, there is no up arrow, and
     * the bottom bar is visible.
     */
    override fun showNavigation() {
        supportActionBar?.let { actionBar ->
            actionBar.setDisplayShowTitleEnabled(false)
            actionBar.setDisplayHomeAsUpEnabled(false)
            actionBar.setDisplayShowCustomEnabled(true)
        }
        bottomNavigationView.visibility = View.VISIBLE
    }

    /**
     * Sub-screen mode: the given title and an up arrow replace the custom view, and the bottom bar
     * is taken out of the layout with GONE. Up goes through onSupportNavigateUp to the back-press
     * dispatcher.
     */
    override fun showSubScreenTitle(title: String) {
        supportActionBar?.let { actionBar ->
            actionBar.setTitle(title)
            actionBar.setDisplayShowTitleEnabled(true)
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowCustomEnabled(false)
        }
        bottomNavigationView.visibility = View.GONE
    }
}
