/*
 * Shows the add-keyboard activation step and, each time the screen resumes, moves to a later step
 * depending on whether the keyboard is enabled, pending or selected as the input method. The
 * binding is created in onCreateView and read in onViewCreated. Both presenter and binding are
 * lateinit, so the presenter must be assigned before onViewCreated or onResume runs, or the access
 * throws UninitializedPropertyAccessException.
 */
package app.activation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.analytics2.AnalyticsConstants
import app.events.AnalyticsEvents
import app.databinding.MochaActivationAddKeyboardFragmentBinding
import app.ui.FragmentClickListener
import com.qualeren.sdk.internal.framework.database.AddKeyboardPresenter
import com.redraw.keyboard.theme.free2017goldkeyboard.R

class AddKeyboardFragment : Fragment(), AddKeyboardView {

    lateinit var binding: MochaActivationAddKeyboardFragmentBinding

    lateinit var presenter: AddKeyboardPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = MochaActivationAddKeyboardFragmentBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onResume() {
        super.onResume()

        presenter.run {
            // Branch order matters. Enabled and selected completes the flow, and enabled alone
            // goes to the select step. Pending goes to the enable step, and selected without
            // enabled still completes. If none holds, the fragment stays on this step.
            if (keyboardStatus.isEnabled() && imeChecker.isSelected(null)) {
                navigator.showCompleted()
            } else if (keyboardStatus.isEnabled()) {
                navigator.showSelectStep()
            } else if (keyboardStatus.isPending()) {
                navigator.showEnableStep()
            } else if (imeChecker.isSelected(null)) {
                navigator.showCompleted()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.run {
            // The title is filled only when the layout left it empty, so text already set there is
            // kept; the keyboard name string is formatted into the add string.
            if (keyboardNameTextView.text.isEmpty()) {
                keyboardNameTextView.text = getString(R.string.mocha_activation_add, getString(R.string.mocha_keyboard_name))
            }

            addButton.setOnClickListener(FragmentClickListener(this@AddKeyboardFragment, 9))
        }

        // The screen view is tracked once per view creation, not on every resume.
        presenter.analytics.track(AnalyticsEvents.forScreen(AnalyticsConstants.ACTIVATE_KEYBOARD, null), false)
    }
}
