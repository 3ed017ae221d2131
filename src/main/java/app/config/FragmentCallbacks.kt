package app.config

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.calsara.keyboard.features.mainApp.MainAppActivity

/**
 * Back-stack listener of the main app: after a fragment is pushed or popped, the bottom bar selects
 * the tab of the fragment now shown. A tab shown in place of another with no back-stack entry
 * (NavTabItem.navigate, as from a home button) changes no back stack, so its start selects it too.
 */
class FragmentCallbacks(private val activity: MainAppActivity) :
    FragmentManager.FragmentLifecycleCallbacks(), FragmentManager.OnBackStackChangedListener {
    override fun onBackStackChanged() {
        activity.syncNavigationWithFragment()
    }

    override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {
        activity.syncNavigationWithFragment()
    }
}
