/*
 * Handles a slide being selected by index. It moves the slide indicator and looks the slide up in
 * the adapter. Only when that slide differs from the view model's selectedSlide does it record the
 * slide and restart the auto-advance timer. Binding, view model and adapter must all be set on the
 * host first, or the matching check throws.
 */
package activation;

import com.qualeren.keyboard.framework.kbconfig.internal.KeyboardActivationConfig;

import app.activation3.ActivationFragment;

import bindings.ActivationBinding;

import io.reactivex.disposables.Disposable;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class SlideSelectionHandler extends Lambda implements Function1 {
    public final ActivationFragment host;

    public SlideSelectionHandler(ActivationFragment activationHost) {
        super(1);
        this.host = activationHost;
    }

    @Override
    public final Object invoke(Object obj) {
        // The index must lie within slidesAdapter.slides, or the get below throws.
        int intValue = ((Number) obj).intValue();
        ActivationFragment activationHost = this.host;
        ActivationBinding activationBinding = activationHost.binding;
        if (activationBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The indicator moves even when the same slide is selected again.
        activationBinding.slideIndicator.select(intValue);
        ActivationViewModel activationViewModel = activationHost.viewModel;
        if (activationViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        SlidesAdapter slidesAdapter = activationHost.slidesAdapter;
        if (slidesAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("slidesAdapter");
            throw null;
        }
        KeyboardActivationConfig.Slide slide = (KeyboardActivationConfig.Slide) slidesAdapter.slides.get(intValue);
        Intrinsics.checkNotNullParameter(slide, "slide");
        // Selecting index 2 twice in a row restarts the timer only the first time; after onCleared
        // selectedSlide is null, so any slide restarts it.
        if (!Intrinsics.areEqual(slide, activationViewModel.selectedSlide)) {
            activationViewModel.selectedSlide = slide;
            // Disposed here because scheduleAutoAdvance returns early when stopped, which would
            // otherwise leave the previous slide's timer running.
            Disposable textChangedDisposable = activationViewModel.autoAdvanceSubscription;
            if (textChangedDisposable != null) {
                textChangedDisposable.dispose();
            }
            activationViewModel.scheduleAutoAdvance();
        }
        return Unit.INSTANCE;
    }
}
