/*
 * Copies each animated int into one end of a shared range and then hands that range to the owner's
 * binding.
 */
package app.animation2;

import android.animation.ValueAnimator;

import com.qualeren.sdk.internal.framework.database.PickerItemBinding;

import values.LiveScorePreferenceManager;

public final class ValueUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final boolean reverse;
    public final SyncStore owner;
    public final LiveScorePreferenceManager range;

    public ValueUpdateListener(SyncStore owner, LiveScorePreferenceManager range, boolean reverse) {
        this.owner = owner;
        this.range = range;
        this.reverse = reverse;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        SyncStore owner = this.owner;
        owner.getClass();
        // The cast assumes an int animator. A float animator would fail here.
        int value = ((Integer) valueAnimator.getAnimatedValue()).intValue();
        boolean reversed = owner.reversed;
        LiveScorePreferenceManager range = this.range;
        boolean reverse = this.reverse;
        // The owner's reversed flag swaps which end each listener writes. Normally the forward
        // listener sets start and the reverse listener sets end; when reversed is true, the
        // forward listener sets end and the reverse listener sets start.
        if (reversed) {
            if (!reverse) {
                range.end = value;
            } else {
                range.start = value;
            }
        } else if (!reverse) {
            range.start = value;
        } else {
            range.end = value;
        }
        PickerItemBinding pickerItemBinding = owner.helper;
        // The range is updated even when there is no binding. It is simply not passed on in that
        // case.
        if (pickerItemBinding != null) {
            pickerItemBinding.setPageViewBinding(range);
        }
    }
}
