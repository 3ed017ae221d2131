/*
 * When the preceding activation animation ends, this either moves onboarding forward or reveals
 * and animates the splash button. It decides which by reading the terms flag through the host
 * fragment's controller, so the fragment and its controller must be wired before the animation
 * finishes.
 */
package app.activation3;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import bindings.ActivationBinding;

import com.redraw.keyboard.theme.free2017goldkeyboard.R;

import ext.ContextExtKt;

public final class ActivationAnimationListener implements Animation.AnimationListener {
    public final ActivationFragment host;

    public ActivationAnimationListener(ActivationFragment activationFragment) {
        this.host = activationFragment;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(Animation animation) {
        ActivationController controller = this.host.getController();
        // A missing key reads as false, so on a first run the button is shown instead of
        // navigating.
        if (controller.prefs.getBoolean("tac_accepted", false)) {
            controller.navigateNext();
            return;
        }
        ActivationHost activationHost = controller.fragment;
        // With no attached host nothing happens, and the button keeps whatever state the layout
        // gave it.
        if (activationHost != null) {
            ActivationFragment activationFragment = (ActivationFragment) activationHost;
            Context contextRequireContext = activationFragment.requireContext();
            Context contextRequireContext2 = activationFragment.requireContext();
            // The animation comes from the theme attribute when the theme sets it, with the fixed
            // style as fallback.
            Animation animationLoadAnimation = AnimationUtils.loadAnimation(contextRequireContext, ContextExtKt.resolveThemeResource(contextRequireContext2, R.attr.mocha_activation_splash_button_animation, R.style.mocha_activation_splash_button, false));
            ActivationBinding activationBinding = activationFragment.binding;
            activationBinding.splashButton.setVisibility(0);
            // Instant mode zeroes the duration, so the button lands in its final state at once
            // through the same path.
            if (activationFragment.instant) {
                animationLoadAnimation.setDuration(0L);
            }
            ActivationBinding activationBinding2 = activationFragment.binding;
            activationBinding2.splashButton.startAnimation(animationLoadAnimation);
        }
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationStart(Animation animation) {
    }
}
