package switchkeyboard

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import app.activation3.ActivationController
import com.redraw.keyboard.theme.free2017goldkeyboard.R

/**
 * Asks the user to switch to the keyboard, which is added but not the current one; once it is
 * chosen in the device's picker, activation goes on.
 */
class SwitchKeyboardFragment : Fragment() {
    lateinit var controller: ActivationController

    private val focusListener = ViewTreeObserver.OnWindowFocusChangeListener { hasFocus -> if (hasFocus) goOnWhenSelected() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.mocha_activation_switch_keyboard_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val button = ViewCompat.requireViewById<Button>(view, R.id.switch_button)
        button.text = getString(R.string.mocha_activation_switch_keyboard, getString(R.string.mocha_keyboard_name))
        button.setOnClickListener {
            val inputMethodManager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.showInputMethodPicker()
        }
        // The picker is a window over this one: focus comes back when it closes.
        view.viewTreeObserver.addOnWindowFocusChangeListener(focusListener)
    }

    override fun onResume() {
        super.onResume()
        goOnWhenSelected()
    }

    override fun onDestroyView() {
        requireView().viewTreeObserver.removeOnWindowFocusChangeListener(focusListener)
        super.onDestroyView()
    }

    private fun goOnWhenSelected() {
        if (controller.session.keyboardState().isSelected()) {
            controller.navigateNext()
        }
    }
}
