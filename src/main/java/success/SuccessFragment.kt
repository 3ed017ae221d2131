package success

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import app.permission.LayoutListener
import app.permission.PermissionFragment
import app.permission.SettingsClickListener
import com.redraw.keyboard.theme.free2017goldkeyboard.R
import history.ActivationHistory

/**
 * The last activation screen: the keyboard is added and selected. Its button asks for the
 * notification permission, then closes activation (PermissionFragment).
 */
class SuccessFragment : PermissionFragment() {
    private val layoutListener by lazy { LayoutListener(presenter, 0) }

    lateinit var activationHistory: ActivationHistory

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.mocha_activation_success_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activationHistory.update(true)
        ViewCompat.requireViewById<View>(view, R.id.done_button).setOnClickListener(SettingsClickListener(this))
        // A switch of keyboard while this screen shows is logged on the next layout pass.
        view.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    override fun onDestroyView() {
        requireView().viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        super.onDestroyView()
    }
}
