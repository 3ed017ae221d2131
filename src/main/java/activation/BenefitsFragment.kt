package activation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import com.redraw.keyboard.theme.free2017goldkeyboard.R
import onboarding2.OnboardingNavigator

/**
 * What the keyboard gives: the first activation screen after the splash; its button leads to
 * adding the keyboard.
 */
class BenefitsFragment : Fragment() {
    lateinit var navigator: OnboardingNavigator

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.mocha_activation_benefits_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewCompat.requireViewById<View>(view, R.id.next_button).setOnClickListener { navigator.showAddKeyboard() }
    }
}
