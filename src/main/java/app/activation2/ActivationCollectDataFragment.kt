/*
 * Inflates a screen with a title, question, description, image and refuse and accept buttons, and
 * passes taps on the two buttons to ConsentClickListener with index 0 or 1. onCreateView gathers
 * the child views into a binding that lives until onDestroyView. How the fragment behaves depends
 * on onAttach: if the host context implements CollectDataListener, the presenter is left
 * untouched. Otherwise onViewCreated tracks the screen and registers the fragment as the
 * presenter's view, and every onResume picks which view the navigator shows and records the
 * keyboard state.
 */
package app.activation2

import analytics.Analytics
import app.analytics2.AnalyticsConstants
import app.events.AnalyticsEvents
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
import com.redraw.keyboard.theme.free2017goldkeyboard.R

class ActivationCollectDataFragment : Fragment(), CollectionListener {
    /**
     * Must be assigned before onViewCreated and onResume run without a listener; reading it while
     * unset throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: CollectDataPresenter
    @JvmField
    var collectionListener: CollectDataListener? = null
    /**
     * Non-null only between a successful onCreateView and onDestroyView.
     */
    private var binding: ActivationCollectDataBinding? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Inside CollectDataActivity the activity takes the answer.
        collectionListener = context as? CollectDataListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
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
                                    // The layout's root must be a ConstraintLayout; otherwise this
                                    // cast throws ClassCastException.
                                    val root = view as ConstraintLayout
                                    binding = ActivationCollectDataBinding(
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
        // For example, if only the question view is absent, id holds R.id.question here and the
        // message names that resource.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        // Cleared before super so the fragment keeps no view references once its view is gone.
        binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        if (this.collectionListener == null) {
            // When shouldUseCompatView returns true, the navigator is not called, but the keyboard
            // state below is still stored.
            if (!presenter.compatViewChecker.shouldUseCompatView(null)) {
                // The NLP view takes priority over the collect-data view; the default view is
                // shown only when neither store check passes.
                if (presenter.sdkStateStore.shouldUseNLPView()) {
                    presenter.navigator.showNlpView()
                } else if (presenter.sdkStateStore.shouldUseCollectDataView()) {
                    presenter.navigator.showCollectDataView()
                } else {
                    presenter.navigator.showDefaultView()
                }
            }
            presenter.keyboardState = keyboardOpenState(presenter.context)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (this.collectionListener == null) {
            // Screen tracking runs once per view creation, not on each resume.
            presenter.analytics.track(AnalyticsEvents.forScreen(AnalyticsConstants.COLLECT_DATA, null), false)
            presenter.view = this
        }
        // Binding is null if the view was destroyed; listener index 0 goes to the refuse button and 1
        // to the accept button.
        binding?.let {
            it.refuseButton.setOnClickListener(ConsentClickListener(this, 0))
            it.acceptButton.setOnClickListener(ConsentClickListener(this, 1))
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
