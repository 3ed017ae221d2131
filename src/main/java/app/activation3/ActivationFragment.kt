/*
 * Splash screen of activation: it inflates the binding, gets the view model through the injected
 * factory, fills the slide pager from the keyboard config's slides and keeps the dot indicator in
 * step through SlideSelectionHandler. The view model's timer calls showNextSlide, which goes back
 * to the first slide after the last. The splash button stores tac_accepted in the controller's
 * preferences, tracks the event and asks the controller to move on. controller and
 * viewModelFactory are lateinit and must be set before the view is created.
 */
package app.activation3

import activation.ActivationCallbacks
import activation.ActivationLaunchCoroutine
import activation.ActivationViewModel
import activation.ActivationViewModelFactory
import activation.SlideSelectionHandler
import activation.SlidesAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import bindings.ActivationBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The splash: the activation slides, advancing on the view model's timer, and the button that
 * accepts the terms; once they are accepted the controller leads on.
 */
class ActivationFragment : Fragment(), ActivationHost, ActivationCallbacks {
    lateinit var controller: ActivationController

    lateinit var viewModelFactory: ActivationViewModelFactory

    lateinit var binding: ActivationBinding

    lateinit var viewModel: ActivationViewModel

    lateinit var slidesAdapter: SlidesAdapter

    /** The intro and the button show at once, as on a screen brought back. */
    @JvmField
    var instant = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ActivationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A saved state means the screen is being rebuilt, so the intro runs with no delay.
        instant = savedInstanceState != null
        // The controller holds this fragment while its view exists; onDestroyView clears the
        // reference.
        controller.fragment = this
        // The view model is scoped to the fragment, so it and its timer state outlive a rebuilt
        // view.
        viewModel = ViewModelProvider(this, viewModelFactory)[ActivationViewModel::class.java]
        slidesAdapter = SlidesAdapter(viewModel.kbConfigRepository.activationConfig().slides)
        binding.slides.adapter = slidesAdapter
        // One dot per slide, counted from the same list that the adapter holds.
        binding.slideIndicator.setCount(slidesAdapter.itemCount)
        val slideSelected = SlideSelectionHandler(this)
        binding.slides.registerOnPageChangeCallback(
            object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    slideSelected.invoke(position)
                }
            },
        )
        binding.splashButton.setOnClickListener {
            controller.prefs.edit().putBoolean("tac_accepted", true).apply()
            controller.trackEvent("tac_accepted")
            controller.navigateNext()
        }
        // The launched block is tied to the view's lifecycle, so it is cancelled when the view is
        // destroyed.
        @Suppress("UNCHECKED_CAST")
        viewLifecycleOwner.lifecycleScope.launch(block = ActivationLaunchCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
        // The slides fade in; at the end the button appears, or activation goes on when the terms
        // were accepted before.
        val intro = AlphaAnimation(0f, 1f)
        // With a saved state the animation has zero length, so its listener runs at once.
        intro.duration = if (instant) 0L else 600L
        intro.setAnimationListener(ActivationAnimationListener(this))
        binding.slides.startAnimation(intro)
    }

    override fun showNextSlide() {
        // The modulo wraps the pager: with 3 slides, item 2 goes to 0. It needs at least one
        // slide, because the item count is the divisor.
        binding.slides.currentItem = (binding.slides.currentItem + 1) % slidesAdapter.itemCount
    }

    override fun onDestroyView() {
        // Clears the reference only if no newer fragment has taken the controller.
        if (controller.fragment === this) {
            controller.fragment = null
        }
        super.onDestroyView()
    }
}
