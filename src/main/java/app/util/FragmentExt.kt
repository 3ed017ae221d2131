package app.util

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.redraw.keyboard.theme.free2017goldkeyboard.R

/**
 * Shows [fragment] in the main app's screen container, in place of the current screen; with
 * [addToBackStack] Back returns to that screen.
 */
fun FragmentManager.addFragment(fragment: Fragment, addToBackStack: Boolean = true) {
    val transaction = beginTransaction().replace(R.id.fragment_container, fragment)
    if (addToBackStack) {
        transaction.addToBackStack(null)
    }
    transaction.commitAllowingStateLoss()
}
