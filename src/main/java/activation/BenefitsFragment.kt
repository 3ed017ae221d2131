package activation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.redraw.keyboard.theme.free2017goldkeyboard.R

/**
 * What the keyboard gives: the first activation screen after the splash.
 */
class BenefitsFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.mocha_activation_benefits_fragment, container, false)
}
