package app.activation2

import analytics.Analytics
import analytics.AnalyticsConstants
import analytics.AnalyticsEvent
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import collectdata.CollectionListener
import com.google.android.material.datepicker.d_2
import com.qualeren.sdk.internal.framework.database.SdkStateStore
import com.redraw.keyboard.theme.free2017goldkeyboard.R
import compat.CompatViewChecker
import keyboardstate.keyboardOpenState
import navigation.ActivationNavigator

/**
 * Fragment for the collect-data activation screen; presenter must be assigned before onViewCreated
 * and onResume run, since both read it without a check.
 */
class ActivationCollectDataFragment : Fragment(), CollectionListener {
    lateinit var presenter: d_2
    private var collectionListener: CollectDataHost? = null
    private var binding: d_2? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching; the root is returned as-is, so the layout's top element must
        // be a ConstraintLayout or the cast below fails.
        val view = inflater.inflate(R.layout.mocha_activation_collect_data_fragment, container, false)
        // Each required child view is looked up in turn; the id of the first missing one is reported
        var id = R.id.acceptButton
        val acceptButton = ViewBindings.findChildViewById<Button>(view, R.id.acceptButton)
        if (acceptButton != null) {
            id = R.id.center_guideline
            val centerGuideline = ViewBindings.findChildViewById<Guideline>(view, R.id.center_guideline)
            if (centerGuideline != null) {
                id = R.id.description
                val description = ViewBindings.findChildViewById<TextView>(view, R.id.description)
                if (description != null) {
                    id = R.id.image
                    val image = ViewBindings.findChildViewById<ImageView>(view, R.id.image)
                    if (image != null) {
                        id = R.id.question
                        val question = ViewBindings.findChildViewById<TextView>(view, R.id.question)
                        if (question != null) {
                            id = R.id.refuseButton
                            val refuseButton = ViewBindings.findChildViewById<Button>(view, R.id.refuseButton)
                            if (refuseButton != null) {
                                id = R.id.title
                                val title = ViewBindings.findChildViewById<TextView>(view, R.id.title)
                                if (title != null) {
                                    // Reached only when every required child exists, so the
                                    // binding never holds a null view.
                                    val root = view as ConstraintLayout
                                    binding = d_2(
                                        root, acceptButton, centerGuideline, description, image,
                                        question, refuseButton, title
                                    )
                                    return root
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still names the last lookup that returned null, so the message points at the first
        // missing view in layout order.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        // Dropped here because the fragment can outlive its view; click listeners set on the old
        // views are not reused.
        binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Routing and keyboard-state refresh run only when no host listener is attached.
        if (this.collectionListener == null) {
            // When the compat view is in use no navigation happens, but the keyboard state below
            // is still refreshed.
            if (!(presenter.f as CompatViewChecker).shouldUseCompatView(null)) {
                if ((presenter.c as SdkStateStore).shouldUseNLPView()) {
                    (presenter.b as ActivationNavigator).showNlpView()
                } else if ((presenter.c as SdkStateStore).shouldUseCollectDataView()) {
                    (presenter.b as ActivationNavigator).showCollectDataView()
                } else {
                    (presenter.b as ActivationNavigator).showDefaultView()
                }
            }
            // Refreshed on every resume so a keyboard enabled in system settings while away is
            // picked up.
            presenter.g = keyboardOpenState(presenter.d as Context)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The screen event is tracked and the fragment registered with the presenter only without
        // a host listener, matching onResume.
        if (this.collectionListener == null) {
            (presenter.a as Analytics).track(AnalyticsEvent.create(AnalyticsConstants.COLLECT_DATA_SCREEN, null), false)
            presenter.h = this
        }
        // Binding is null if the view was destroyed; listener index 0 goes to the g view and 1 to
        // the b view.
        binding?.let {
            (it.g as Button).setOnClickListener(CollectDataClickListener(this, 0))
            (it.b as Button).setOnClickListener(CollectDataClickListener(this, 1))
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
