package success

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.redraw.keyboard.theme.free2017goldkeyboard.R

/**
 * The last activation screen: the keyboard is added and selected.
 */
class SuccessFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.mocha_activation_success_fragment, container, false)
}
