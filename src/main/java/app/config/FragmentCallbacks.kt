package app.config

import androidx.fragment.app.FragmentManager
import com.calsara.keyboard.features.mainApp.MainAppActivity

/**
 * Back-stack listener of the main app: after a fragment is pushed or popped, the bottom bar selects
 * the tab of the fragment now shown.
 */
class FragmentCallbacks(private val activity: MainAppActivity) : FragmentManager.OnBackStackChangedListener {
    override fun onBackStackChanged() {
        activity.syncNavigationWithFragment()
    }
}
