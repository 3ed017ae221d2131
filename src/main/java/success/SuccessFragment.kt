package success

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import app.permission.MochaSdkQuickLinksCompanion
import app.permission.SettingsClickListener
import com.redraw.keyboard.theme.free2017goldkeyboard.R
import history.ActivationHistory
import navigation.Navigator

/**
 * The last activation screen: the keyboard is added and selected. Its button asks for the
 * notification permission, then closes activation.
 */
class SuccessFragment : MochaSdkQuickLinksCompanion() {
    lateinit var navigator: Navigator

    lateinit var activationHistory: ActivationHistory

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.mocha_activation_success_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activationHistory.update(true)
        ViewCompat.requireViewById<View>(view, R.id.done_button).setOnClickListener(SettingsClickListener(this))
    }

    override fun callback(): () -> Unit = { navigator.activity.finish() }
}
