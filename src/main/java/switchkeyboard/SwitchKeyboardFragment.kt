package switchkeyboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.redraw.keyboard.theme.free2017goldkeyboard.R

/**
 * Asks the user to switch to the keyboard, which is added but not the current one.
 */
class SwitchKeyboardFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.mocha_activation_switch_keyboard_fragment, container, false)
}
